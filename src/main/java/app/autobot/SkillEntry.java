/*
 * Holds one template id; PickFilter.skipList keeps these as pickup entries.
 */
package app.autobot;

public final class SkillEntry {
  public int id;
}

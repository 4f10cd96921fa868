/*
 * Holds one template id; Notifier.ignoreIds keeps these as pickup entries.
 */
package game2;

public final class SkillInfo {
    public int id;
}

/*
 * Holds one entry of GameData.npcEntries: an id, a label, a model id chosen from a code 0 to 6,
 * and a link to the matching Actor. The first constructor resolves that link at once, using the
 * player object when the id is the player's own. refreshNpcLinks re-resolves every entry except
 * the player's own, and clearNpcLink nulls the link of the first entry with a given id.
 */
package app.autobot;

public final class NpcEntry {
   public int kind;
   public String label;
   public int npcId;
   public short modelId;
   public boolean flagged; 
   public int level;
   public Actor npcRef;

   public NpcEntry(int npc_id, byte player_id, String name, boolean status_npc) {
      this.npcId = npc_id;
      this.flagged = status_npc;
      // Codes outside 0 to 6 leave modelId at 0.
      switch(player_id) {
      case 0:
         this.modelId = 647;
         break;
      case 1:
         this.modelId = 1182;
         break;
      case 2:
         this.modelId = 1181;
         break;
      case 3:
         this.modelId = 643;
         break;
      case 4:
         this.modelId = 645;
         break;
      case 5:
         this.modelId = 676;
         break;
         case 6:
         this.modelId = 1119;
         break;
      }

      this.label = name;
      if (npc_id == Actor.getPlayer().id) {
         this.npcRef = Actor.getPlayer();
      } else {
         this.npcRef = GameData.findActor(npc_id);
      }

   }

   /**
    * Sets only modelId, label, kind and level; npcId stays 0, flagged false and npcRef null.
    */
   public NpcEntry(byte index, int num, String livet, int level) {
      switch(index) {
         case 0:
            this.modelId = 647;
            break;
         case 1:
            this.modelId = 1182;
            break;
         case 2:
            this.modelId = 1181;
            break;
         case 3:
            this.modelId = 643;
            break;
         case 4:
            this.modelId = 645;
            break;
         case 5:
            this.modelId = 676;
            break;
         case 6:
            this.modelId = 1119;
            break;
      }

      this.label = livet;
      this.kind = num;
      this.level = level;
   }

	public static void refreshNpcLinks() {
      for (int i = 0; i < GameData.npcEntries.size(); i++) {
         NpcEntry en = (NpcEntry) GameData.npcEntries.elementAt(i);
         // The player's own entry is skipped, so it keeps its reference to the player object.
         if (en.npcId != Actor.getPlayer().id) {
            en.npcRef = GameData.findActor(en.npcId);
         }
      }
	}

	public static void clearNpcLink(int id) {
      for (int i = 0; i < GameData.npcEntries.size(); i++) {
         NpcEntry en = (NpcEntry) GameData.npcEntries.elementAt(i);
         if (en.npcId == id) {
            en.npcRef = null;
            // Stops at the first match, so later entries with the same id keep their link.
            break;
         }
      }
	}
}

/*
 * Plays an animation from GameData.animations as an entry in the shared Effect.effects list,
 * either at a fixed point or following a Player. Each add method builds one effect and registers
 * it. update advances the frame and removes the effect after a number of full passes or after a
 * deadline. paint draws the current frame offset from the anchor.
 */
package game2;

import game2.main.GameClient;

public final class SpriteEffect
extends Effect {
    private EntryList anim;
    private int frameIndex;
    private int x;
    private int y;
    /**
     * Multiplies each frame's x offset; 1 also selects transform 0 in paint, and any other value
     * selects 2.
     */
    private int direction = 1;
    private Player target;
    private short loopsLeft = 0;
    /**
     * A non-zero endTime selects time-based mode in update; otherwise loopsLeft counts full
     * passes.
     */
    private long endTime = 0;

    public static void addEffect(int animId, int x, int y, int count) {
        SpriteEffect effect = new SpriteEffect();
        effect.anim = GameData.animations[animId];
        effect.x = x;
        effect.y = y;
        effect.loopsLeft = (short)count;
        Effect.effects.addElement(effect);
    }

    public static void addEffectWithDirection(int animId, int x, int y, int count, byte direction) {
        SpriteEffect effect = new SpriteEffect();
        effect.anim = GameData.animations[animId];
        effect.x = x;
        effect.y = y;
        effect.loopsLeft = (short)count;
        effect.direction = direction;
        Effect.effects.addElement(effect);
    }

    public static void addAttachedEffect(int animId, Player target, int count) {
        SpriteEffect effect = new SpriteEffect();
        effect.anim = GameData.animations[animId];
        effect.target = target;
        effect.loopsLeft = (short)count;
        Effect.effects.addElement(effect);
    }

    public static void addTimedAttachedEffect(int animId, Player target, int countdown) {
        SpriteEffect effect = new SpriteEffect();
        effect.anim = GameData.animations[animId];
        effect.target = target;
        // countdown is in seconds; frames keep cycling until this deadline passes.
        effect.endTime = System.currentTimeMillis() + countdown * 1000;
        Effect.effects.addElement(effect);
    }

    @Override
    public final void paint(GfxContext gfx) {
        if (this.target != null) {
            this.x = this.target.x;
            this.y = this.target.y;
        }
        // Each frame entry supplies the sprite index (count) and an offset (limit, step) from the
        // anchor. Nothing is drawn when the offset point is off screen.
        int drawX = this.x + this.anim.entries[this.frameIndex].limit * this.direction;
        int drawY = this.y + this.anim.entries[this.frameIndex].step;
        if (GameClient.isOnScreen(drawX, drawY)) {
            SpriteUtil.drawFrame(gfx, this.anim.entries[this.frameIndex].count, drawX, drawY, this.direction == 1 ? 0 : 2, 3);
        }
    }

    @Override
    public final void update() {
        if (this.endTime != 0) {
            ++this.frameIndex;
            if (this.frameIndex >= this.anim.entries.length) {
                this.frameIndex = 0;
            }
            if (System.currentTimeMillis() - this.endTime > 0) {
                // Ending an animation whose size is 120 clears GameClient.specialEffectRunning.
                if (this.anim.size == 120) {
                    GameClient.specialEffectRunning = false;
                }
                Effect.effects.removeElement(this);
            }
        } else {
            ++this.frameIndex;
            if (this.frameIndex >= this.anim.entries.length) {
                // A count of 2 plays the animation twice. A count of 0 or below still plays once,
                // since the check comes after the first pass.
                --this.loopsLeft;
                if (this.loopsLeft <= 0) {
                    if (this.anim.size == 120) {
                        GameClient.specialEffectRunning = false;
                    }
                    Effect.effects.removeElement(this);
                } else {
                    this.frameIndex = 0;
                }
            }
        }
        // Every 11th tick, an attached effect whose target is not the local player and has left
        // GameData.players is dropped, so it stops following a player who is gone.
        if (GameClient.tick % 11 == 0 && this.target != null && this.target != Player.getMyPlayer()) {
            if (!GameData.players.contains(this.target)) {
                Effect.effects.removeElement(this);
            }
        }
    }
}

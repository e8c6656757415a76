/*
 * Flags ticks where the game acts on movement or look input that the physical keyboard and mouse
 * did not produce, and reports each one in the player's own chat. At each client tick start, the
 * one shared TickBuffer is reset and filled with physical key states, KeyBinding states and the
 * starting yaw and pitch, and only then marked valid. The InputUpdateEvent and MouseEvent handlers
 * add movement input and mouse deltas to that buffer while it is valid. At tick end the buffer is
 * compared key by key and for look change, messages are sent, and the buffer is reset, which
 * clears the valid flag, so events arriving between ticks are dropped.
 */
package com.valrenia.antimacro;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

public class AntiMacroDetector {

    /**
     * Captured once at construction; shouldStop still tests it for null before any use.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Advanced only in the START phase; the buffer's tickId is set from it so later handlers can
     * tell which tick the buffer belongs to.
     */
    private long clientTickCounter = 0L;
    private TickBuffer buf = new TickBuffer();

// ===== キー保持 =====
    private final EnumMap<Action, Boolean> prevRawDown = new EnumMap<Action, Boolean>(Action.class);

// ===== 行動種類 =====
    private enum Action {
        FORWARD("forward"),
        BACK("back"),
        LEFT("left"),
        RIGHT("right"),
        JUMP("jump"),
        SPRINT("sprint"),
        SNEAK("sneak");

        /**
         * Used as the item name in chat output, e.g. "forward(...)".
         */
        public final String label;

        Action(String label) {
            this.label = label;
        }
    }

// ===== TickBuffer =====
    private static class TickBuffer {
        /**
         * Counter value at the last reset; onMouseEvent accepts deltas only while this equals
         * clientTickCounter.
         */
        long tickId = 0L;

        /**
         * True only from a completed tick-start sample until the next reset.
         */
        boolean valid = false;

      // KeyBinding / raw
        EnumMap<Action, Boolean> rawDown = new EnumMap<Action, Boolean>(Action.class);
        EnumMap<Action, Integer> rawEvCount = new EnumMap<Action, Integer>(Action.class);
        EnumMap<Action, Boolean> kbDown = new EnumMap<Action, Boolean>(Action.class);

      // input
        boolean hasMovementInput = false;
        float moveForward = 0f;
        float moveStrafe = 0f;
        boolean miJump = false;
        boolean miSneak = false;

      // mouse
        int sumDX = 0;
        int sumDY = 0;
        int mouseEventCount = 0;

      // look
        float yaw0 = 0f;
        float pitch0 = 0f;

        /**
         * Every map gets a value for every Action, so the unboxing get calls in the checks never
         * meet a missing key.
         */
        TickBuffer() {
            for (Action a : Action.values()) {
                rawDown.put(a, false);
                rawEvCount.put(a, 0);
                kbDown.put(a, false);
            }
        }

        /**
         * Overwrites values but keeps every map key, and also clears valid, so each reset leaves
         * the buffer unusable until the next tick start fills it.
         */
        void reset(long tickId) {
            this.tickId = tickId;
            this.valid = false;

            this.hasMovementInput = false;
            this.moveForward = 0f;
            this.moveStrafe = 0f;
            this.miJump = false;
            this.miSneak = false;

            this.sumDX = 0;
            this.sumDY = 0;
            this.mouseEventCount = 0;

            this.yaw0 = 0f;
            this.pitch0 = 0f;

            for (Action action : Action.values()) {
                rawDown.put(action, false);
                rawEvCount.put(action, 0);
                kbDown.put(action, false);
            }
        }

        void invalidate() {
            this.valid = false;
        }
    }

// ===== client tick start =====
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onClientTickStart(TickEvent.ClientTickEvent e) {
        // The same class also subscribes to this event for the END phase, so each handler filters
        // its own phase.
        if (e.phase != TickEvent.Phase.START)
            return;
        clientTickCounter++;
        // With focus lost or a screen open, the tick is left invalid so the input, mouse and
        // tick-end handlers skip it.
        if (shouldStop()) {
            buf.reset(clientTickCounter);
            buf.invalidate();
            return;
        }
        buf.reset(clientTickCounter);
      // raw key
        buf.rawDown.put(Action.FORWARD, GameSettings.func_100015_a(mc.field_71474_y.field_74351_w));
        buf.rawDown.put(Action.BACK, GameSettings.func_100015_a(mc.field_71474_y.field_74368_y));
        buf.rawDown.put(Action.LEFT, GameSettings.func_100015_a(mc.field_71474_y.field_74370_x));
        buf.rawDown.put(Action.RIGHT, GameSettings.func_100015_a(mc.field_71474_y.field_74366_z));
        buf.rawDown.put(Action.JUMP, GameSettings.func_100015_a(mc.field_71474_y.field_74314_A));
        // Right control or right shift count as physically held here but are not part of the
        // KeyBinding sample below, so they can only suppress a mismatch.
        buf.rawDown.put(Action.SPRINT, GameSettings.func_100015_a(mc.field_71474_y.field_151444_V) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL));
        buf.rawDown.put(Action.SNEAK, GameSettings.func_100015_a(mc.field_71474_y.field_74311_E) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
      // 離した直後の猶予ティックを更新
        for (Action a : Action.values()) {
            boolean rawNow = buf.rawDown.get(a);
            // On the first tick no previous state exists, so it is treated as unchanged and no
            // release grace starts.
            boolean rawPrev = prevRawDown.containsKey(a) ? prevRawDown.get(a) : rawNow;

            // Example: forward held on tick 10 and up on tick 11 gives grace 1 on tick 11, so that
            // tick is not flagged; on tick 12 the else branch drops it to 0.
            if (rawPrev && !rawNow) {
                releaseGraceTicks.put(a, 1); // この1ティックは許可
            } else {
                int g = releaseGraceTicks.containsKey(a) ? releaseGraceTicks.get(a) : 0;
                releaseGraceTicks.put(a, Math.max(0, g - 1)); // 毎ティック減衰
            }

            prevRawDown.put(a, rawNow);
        }
        // rawEvCount is never incremented anywhere, so it always stays 0 and bindingWithoutKeyEvent
        // in the checks below reduces to kb && !raw.
        for (Action a : Action.values()) {
            buf.rawEvCount.put(a, 0);
        }
        buf.sumDX = 0;
        buf.sumDY = 0;
        buf.mouseEventCount = 0;
      // KeyBinding
        buf.kbDown.put(Action.FORWARD, down(mc.field_71474_y.field_74351_w));
        buf.kbDown.put(Action.BACK, down(mc.field_71474_y.field_74368_y));
        buf.kbDown.put(Action.LEFT, down(mc.field_71474_y.field_74370_x));
        buf.kbDown.put(Action.RIGHT, down(mc.field_71474_y.field_74366_z));
        buf.kbDown.put(Action.JUMP, down(mc.field_71474_y.field_74314_A));
        buf.kbDown.put(Action.SPRINT, down(mc.field_71474_y.field_151444_V));
        buf.kbDown.put(Action.SNEAK, down(mc.field_71474_y.field_74311_E));
      // yaw/pitch start
        EntityPlayerSP p = mc.field_71439_g;
        buf.yaw0 = p.field_70177_z;
        buf.pitch0 = p.field_70125_A;
        buf.valid = true;
    }

// ===== InputUpdateEvent =====
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onInputUpdate(InputUpdateEvent e) {
        if (!buf.valid)
            return;

        buf.moveForward = e.getMovementInput().field_192832_b; // 前+ 後-
        buf.moveStrafe = e.getMovementInput().field_78902_a;   // ←/→は理想符号が左+

        buf.miJump = e.getMovementInput().field_78901_c;
        buf.miSneak = e.getMovementInput().field_78899_d;

        // Lets the mi helpers report nothing on ticks where no InputUpdateEvent arrived.
        buf.hasMovementInput = true;
    }

// ===== MouseEvent =====
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onMouseEvent(MouseEvent e) {
        if (!buf.valid)
            return;

      // “今のtickに合流”だけを許す
        if (shouldStop())
            return;
        // Rejects events for a buffer that no longer matches the current tick.
        if (buf.tickId != clientTickCounter)
            return;

        // Deltas from every event in the tick are summed; only zero versus non-zero matters for
        // the look check.
        buf.sumDX += e.getDx();
        buf.sumDY += e.getDy();
        buf.mouseEventCount++;
    }

// ===== client tick end（ここで判定） =====
    @SubscribeEvent
    public void onClientTickEnd(TickEvent.ClientTickEvent e) {
        if (e.phase != TickEvent.Phase.END)
            return;

        if (shouldStop()) {
            buf.reset(clientTickCounter);
            buf.invalidate();
            return;
        }

        // START skipped sampling, so nothing is compared; reset readies the buffer for the next
        // tick.
        if (!buf.valid) {
            buf.reset(clientTickCounter);
            return;
        }

      // look delta
        EntityPlayerSP p = mc.field_71439_g;
        float yaw1 = p.field_70177_z;
        float pitch1 = p.field_70125_A;
        // Yaw can run past 360, so the difference is wrapped; e.g. 359 to 1 gives 2 instead of
        // -358. Pitch is used as is.
        float dYaw = MathHelper.func_76142_g(yaw1 - buf.yaw0);
        float dPitch = pitch1 - buf.pitch0;

      // ===== 押しっぱなし（離した直後ではない）＆入力なし＝異常 =====
      // keyItem mismatch
        List<String> keyItems = buildKeyMismatchItems();
        boolean lookMismatch = isLookMismatch(dYaw, dPitch);

      // chat
        if (!keyItems.isEmpty()) {
            String joined = String.join(" ", keyItems);
            chat(String.format(Locale.ROOT, "[ANTI-MACRO] tick=%d KEY_MISMATCH: %s", buf.tickId, joined));
        }
        if (lookMismatch) {
            chat(String.format(Locale.ROOT, "[ANTI-MACRO] tick=%d LOOK_MISMATCH: rawDX=%d rawDY=%d ev=%d dYaw=%.3f dPitch=%.3f", buf.tickId, buf.sumDX, buf.sumDY, buf.mouseEventCount, dYaw, dPitch));
        }
        // Clears valid so mouse and input events before the next START are ignored.
        buf.reset(clientTickCounter);
    }

// ===== KEY項目生成 =====
    private List<String> buildKeyMismatchItems() {
        List<String> out = new ArrayList<String>();
      // WASD / jump / sneak
        out.addAll(checkActionWithMi(Action.FORWARD, miForwardActive(), true));
        out.addAll(checkActionWithMi(Action.BACK, miBackActive(), true));
        out.addAll(checkActionWithMi(Action.LEFT, miLeftActive(), true));
        out.addAll(checkActionWithMi(Action.RIGHT, miRightActive(), true));
        out.addAll(checkActionWithMi(Action.JUMP, buf.miJump, true));
        out.addAll(checkActionWithMi(Action.SNEAK, buf.miSneak, true));
      // sprint
        out.addAll(checkActionNoMi(Action.SPRINT));
        return out;
    }

    /**
     * An item is added when the game moves or the binding is held while the physical key is up;
     * e.g. mi=1 kb=0 raw=0 gives "forward(mi=1 kb=0 raw=0 ev=0)".
     */
    private List<String> checkActionWithMi(Action a, boolean miActive, boolean includeMi) {
        List<String> out = new ArrayList<String>(1);
        boolean kb = buf.kbDown.get(a);
        boolean raw = buf.rawDown.get(a);
        int ev = buf.rawEvCount.get(a);
      // 離した直後はミスマッチ判定しない（取りこぼし回避）
        if (!raw && hasReleaseGrace(a) && (miActive || kb)) {
            return out;
        }
        // gameInputWithoutKey covers the game moving or the binding held while the physical key is
        // up; bindingWithoutKeyEvent is a subset of it, so it never adds items on its own.
        boolean gameInputWithoutKey = (miActive || kb) && !raw;
        boolean bindingWithoutKeyEvent = kb && !raw && ev == 0;
        if (gameInputWithoutKey || bindingWithoutKeyEvent) {
            // Every caller passes includeMi true, so mi is 1 or 0 here; -1 appears only when
            // includeMi is false.
            int mi = includeMi ? (miActive ? 1 : 0) : -1;
            out.add(formatKeyItem(a, mi, kb, raw, ev, includeMi));
        }
        return out;
    }

    /**
     * Sprint has no MovementInput field, so only the KeyBinding is compared with the physical
     * sprint keys.
     */
    private List<String> checkActionNoMi(Action a) { // sprint用
        List<String> out = new ArrayList<String>(1);
        boolean kb = buf.kbDown.get(a);
        boolean raw = buf.rawDown.get(a);
        int ev = buf.rawEvCount.get(a);
        // Same one-tick release excuse as the MovementInput checks, keyed on the binding alone.
        if (!raw && hasReleaseGrace(a) && kb) {
            return out;
        }
        boolean gameInputWithoutKey = kb && !raw;
        boolean bindingWithoutKeyEvent = kb && !raw && ev == 0;
        if (gameInputWithoutKey || bindingWithoutKeyEvent) {
            out.add(String.format(Locale.ROOT, "%s(kb=%d raw=%d ev=%d)", a.label, kb ? 1 : 0, raw ? 1 : 0, ev));
        }
        return out;
    }

    /**
     * With hasMi false, miVal is ignored and the item omits the mi field.
     */
    private String formatKeyItem(Action a, int miVal, boolean kb, boolean raw, int ev, boolean hasMi) {
        if (hasMi) {
            return String.format(Locale.ROOT, "%s(mi=%d kb=%d raw=%d ev=%d)", a.label, miVal, kb ? 1 : 0, raw ? 1 : 0, ev);
        }
        return String.format(Locale.ROOT, "%s(kb=%d raw=%d ev=%d)", a.label, kb ? 1 : 0, raw ? 1 : 0, ev);
    }

// ===== マウス異常判定 =====
    private boolean isLookMismatch(float dYaw, float dPitch) {
      // マウスイベントがあれば異常とはしない
        if (buf.mouseEventCount != 0)
            return false;
      // eventが無いのに視点が動いた
        if (buf.sumDX != 0 || buf.sumDY != 0)
            return false;
        // Sum of absolute angle changes in degrees; e.g. dYaw 0.3 and dPitch -0.25 give 0.55,
        // which reaches 0.5 and is flagged when no mouse event came this tick.
        double mag = Math.abs(dYaw) + Math.abs(dPitch);
        return mag >= LOOK_EPS_DEG;
    }
    /**
     * Fixes which strafe sign means left; with true, positive moveStrafe is read as left and
     * negative as right.
     */
    private static final boolean STRAFE_LEFT_IS_POSITIVE = true;
    /**
     * Threshold in degrees below which a look change without mouse events is not reported.
     */
    private static final double LOOK_EPS_DEG = 0.5;
    /**
     * Per-key countdown set to 1 on the release tick and lowered by one each later tick, never
     * below 0.
     */
    private final EnumMap<Action, Integer> releaseGraceTicks = new EnumMap<Action, Integer>(Action.class);
    /**
     * A key never seen in the countdown map has no grace.
     */
    private boolean hasReleaseGrace(Action a) {
        Integer g = releaseGraceTicks.get(a);
        return g != null && g > 0;
    }

// ===== MovementInput解釈 =====
    private boolean miForwardActive() {
        // A zero moveForward marks neither forward nor back as active.
        return buf.hasMovementInput && buf.moveForward > 0f;
    }

    private boolean miBackActive() {
        return buf.hasMovementInput && buf.moveForward < 0f;
    }

    private boolean miLeftActive() {
        if (!buf.hasMovementInput)
            return false;
        // Zero strafe marks neither side as active.
        return STRAFE_LEFT_IS_POSITIVE ? (buf.moveStrafe > 0f) : (buf.moveStrafe < 0f);
    }

    private boolean miRightActive() {
        if (!buf.hasMovementInput)
            return false;
        return STRAFE_LEFT_IS_POSITIVE ? (buf.moveStrafe < 0f) : (buf.moveStrafe > 0f);
    }

// ===== Utility =====
    private boolean shouldStop() {
        // Stops when the client reference is null, its focus flag is false, a screen field is set,
        // the player reference is null, or one more reference is null; each handler checks this
        // before touching the player.
        return mc == null || !mc.field_71415_G || mc.field_71462_r != null || mc.field_71439_g == null || mc.field_71441_e == null;
    }

    private boolean down(KeyBinding kb) {
        // A null binding counts as not held.
        return kb != null && kb.func_151470_d();
    }

    private void chat(String msg) {
        // Message is dropped when no player exists to receive it.
        if (mc.field_71439_g == null)
            return;
        mc.field_71439_g.func_145747_a(new TextComponentString(msg));
    }
}

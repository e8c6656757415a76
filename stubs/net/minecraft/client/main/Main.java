// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.lwjgl.input.Keyboard;

/** Starts the game with the mod classes named as arguments, then plays the commands of standard input (README). */
public class Main {
    /**
     * Builds the mods named as arguments and plays commands from standard input, unlike the game's
     * own Main, which reads launch options and opens the game window.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        for (String name : args) {
            Object mod = Class.forName(name).getConstructor().newInstance();
            for (Method m : mod.getClass().getMethods()) {
                // Every @EventHandler method gets an FMLInitializationEvent here, whatever its
                // parameter type, whereas Forge calls each handler only with the loading event
                // that its parameter takes.
                if (m.isAnnotationPresent(Mod.EventHandler.class))
                    m.invoke(mod, new FMLInitializationEvent());
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#"))
                continue;
            try {
                run(mc, t.split("\\s+"));
            } catch (Exception e) {
                System.out.println("? " + line);
            }
        }
    }

    private static void run(Minecraft mc, String[] w) throws Exception {
        switch (w[0] + " " + w.length) {
            case "tick 1":
            case "tick 2":
                for (int i = w.length == 2 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
                    mc.runTick();
                return;
            case "key 3":
                int code = Keyboard.getKeyIndex(w[1]);
                if (code == 0)
                    throw new IllegalArgumentException(w[1]);
                mc.keyEvent(code, flag(w[2], "down", "up"));
                return;
            case "bind 3":
                mc.bindingEvent(w[1], flag(w[2], "down", "up"));
                return;
            case "mouse 3":
                mc.mouseMove(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                return;
            case "turn 3":
                mc.turn(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                return;
            case "focus 2":
                mc.field_71415_G = flag(w[1], "on", "off");
                return;
            case "click 4":
                mc.field_71462_r.mousePress(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                return;
            case "drag 4":
                mc.field_71462_r.mouseDrag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                return;
            case "release 4":
                mc.field_71462_r.mouseRelease(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                return;
            case "draw 1":
                mc.field_71462_r.func_73863_a(0, 0, 0f);
                return;
            default:
                throw new IllegalArgumentException(w[0]);
        }
    }

    private static boolean flag(String word, String yes, String no) {
        if (word.equals(yes) || word.equals(no))
            return word.equals(yes);
        throw new IllegalArgumentException(word);
    }
}

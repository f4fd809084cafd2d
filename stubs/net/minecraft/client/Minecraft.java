// Stand-in for Minecraft: main opens the multiplayer screen, clicks each entry index given after
// the game directory, presses select, and closes the screen.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public static void main(String[] args) throws IOException {
        new Minecraft(new File(args[0]));
        JoinMultiplayerScreen screen = new JoinMultiplayerScreen();
        for (int i = 1; i < args.length; i++) {
            screen.click(Integer.parseInt(args[i]));
            screen.joinSelectedServer();
        }
        screen.onClose();
    }
}

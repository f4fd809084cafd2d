// Stand-in for Minecraft's ServerSelectionList.
package net.minecraft.client.gui.screens.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ServerData;

public class ServerSelectionList {
    public final List<Entry> children = new ArrayList<>();
    private Entry selected;

    public Entry m_93511_() {
        return selected;
    }

    public void setSelected(Entry entry) {
        selected = entry;
    }

    public abstract static class Entry {
    }

    public static class OnlineServerEntry extends Entry {
        private final ServerData f_99857_;

        public OnlineServerEntry(ServerData data) {
            this.f_99857_ = data;
        }

        public ServerData m_99898_() {
            return f_99857_;
        }
    }
}

// Stand-in for Minecraft's multiplayer screen; it renders as printed lines.
package net.minecraft.client.gui.screens.multiplayer;

import java.io.IOException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.client.multiplayer.ServerStatusPinger;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen {
    protected ServerSelectionList f_99673_ = new ServerSelectionList();
    private Button f_99678_ = new Button(Component.m_237115_("selectServer.edit"));
    private Button f_99679_ = new Button(Component.m_237115_("selectServer.select"));
    private Button f_99680_ = new Button(Component.m_237115_("selectServer.delete"));
    private final ServerList servers = new ServerList(Minecraft.m_91087_());

    public JoinMultiplayerScreen() throws IOException {
        servers.load();
        ServerStatusPinger pinger = new ServerStatusPinger();
        for (ServerData data : servers.list()) {
            pinger.pingServer(data, () -> { }, () -> { });
            f_99673_.children.add(new ServerSelectionList.OnlineServerEntry(data));
            System.out.println(f_99673_.children.size() - 1 + " " + data.f_105362_ + " | " + data.f_105365_ + " | ping " + data.f_105366_);
        }
    }

    public void click(int index) {
        f_99673_.setSelected(f_99673_.children.get(index));
        onSelectedChange();
        System.out.println("buttons: " + f_99678_ + ", " + f_99679_ + ", " + f_99680_);
    }

    public void onSelectedChange() {
        f_99679_.f_93623_ = f_99673_.m_93511_() != null;
        f_99678_.f_93623_ = f_99673_.m_93511_() instanceof ServerSelectionList.OnlineServerEntry;
        f_99680_.f_93623_ = f_99678_.f_93623_;
    }

    public void joinSelectedServer() {
        if (f_99673_.m_93511_() instanceof ServerSelectionList.OnlineServerEntry entry) {
            join(entry.m_99898_());
        }
    }

    public void join(ServerData data) {
        System.out.println("connect " + data.ip);
    }

    public void onClose() throws IOException {
        servers.save();
    }
}

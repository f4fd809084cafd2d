// Stand-in for Minecraft's ServerStatusPinger: no game server can be reached here.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ServerStatusPinger {
    public void pingServer(ServerData data, Runnable serverListUpdater, Runnable stateUpdater) {
        data.f_105369_ = true;
        data.f_105366_ = -1L;
        data.f_105365_ = Component.m_130674_("Can't connect to server");
    }
}

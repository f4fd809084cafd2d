// Stand-in for Minecraft's ServerData: one server-list entry.
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ServerData {
    public String f_105362_;
    public final String ip;
    public Component f_105364_;
    public Component f_105365_;
    public long f_105366_;
    public int f_105367_;
    public boolean f_105369_;
    private byte[] icon;

    public ServerData(String name, String ip, boolean lan) {
        this.f_105362_ = name;
        this.ip = ip;
    }

    public void m_271813_(byte[] icon) {
        this.icon = icon;
    }
}

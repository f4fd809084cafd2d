// Stand-in for Minecraft's ServerList, saved as servers.txt in the game directory, one
// "name<TAB>ip" line a server.
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class ServerList {
    private final List<ServerData> f_105427_ = new ArrayList<>();
    private final Path file;

    public ServerList(Minecraft minecraft) {
        this.file = minecraft.f_91069_.toPath().resolve("servers.txt");
    }

    public void load() throws IOException {
        f_105427_.clear();
        for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
            String[] parts = line.split("\t", 2);
            f_105427_.add(new ServerData(parts[0], parts[1], false));
        }
    }

    public void save() throws IOException {
        List<String> lines = new ArrayList<>();
        for (ServerData data : this.f_105427_) {
            lines.add(data.f_105362_ + "\t" + data.ip);
        }
        Files.write(file, lines);
    }

    public List<ServerData> list() {
        return f_105427_;
    }
}

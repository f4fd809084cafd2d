/*
 * Builds a synthetic server-list entry whose text, icon and link come from a JSON file in the
 * game's config folder. The constructor writes a default file if none exists, then reads and
 * parses it and copies the title, context, icon and url values into the inherited fields. A
 * failure while reading or parsing is only printed, so the entry is still created with the fields
 * set before the error, and the trailing assignments always run. The mixins recognise entries of
 * this type with instanceof and open the url instead of connecting.
 */
package me.qualenia.vatbarrel;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

public class ServerInfoAD extends ServerData {
    public String url;

    public ServerInfoAD() {
        // The address given to the parent is never pinged or joined, because the mixins intercept
        // entries of this type before that can happen.
        super("广告", "localhost", false);
        var mc = Minecraft.m_91087_();
        var gameDirectory = mc.f_91069_;
        // The file is looked up again on each construction, and ServerListMixin constructs a new
        // entry on every load, so edits take effect the next time the list loads.
        var file = new File(gameDirectory + "/config", "barreladconfig.json");
        if (!file.exists()) {
            var defaultJson = """
                    {
                        "title": "我的世界",
                        "context": "我的世界真好玩",
                        "icon": "/9j/4AAQSkZJRgABAQEASABIAAD/2wBDAAYEBQYFBAYGBQYHBwYIChAKCgkJChQODwwQFxQYGBcUFhYaHSUfGhsjHBYWICwgIyYnKSopGR8tMC0oMCUoKSj/2wBDAQcHBwoIChMKChMoGhYaKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCj/wAARCABAAEADASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwD5WLZGDXcfDXwVL4iknvrqPGm2qM7Z4EjAHj6cf55rha+p/hVGg+D9uUj3SNHIT/tfe9Oa68FTjOpeXQ58TNwhocDr3wVkmsxd+GrsMxGTa3Bx/dGFb6t3/OvJ9Z0XUtFuvs+qWc1rL2Ei4De4PQ/hX2bozqLWFJIdh46Eg/fi9ayPijaWt18NtYMluHkSzDRlgGKt5PGOK6a+Gg7uOhz0sTNNKWp8ckYPNJXrOgeAYrDSFutbiWa6nHELdI15/wDHuKsav8J4LhS+i3TRSltohl+ZSf3QAB6jmUdfSsPqNXlUvwN/rVPmseQcEY70hGOtbPiHw1qnh9kOo25SNzhJAcq3079j+VY5bI561yShKDtJWOiMlJXQNgjI49q+qfhWwHwZtwztgxS5VRjP3up//XXypX1X8K2Zfg3alSqZjl+Y9R978fyrswPxv+upzYv4Udjozp9mtwsk0eSvA5/iT3FVviK2fh1rH7wNmzH3l+Y/uv8APeptJmfyrX94j8r94Z7r6iqXxDkLfDzVcqhP2XGR2xGPSu+otWcEHqjnNed1srb/AElIuBxHkf3uflGK1dPlZ5o83UUh81fvgt/Ha+o/zmsrXpGisrbNx5fA4hXkdevTP5mrWmXeJVLXUT/vFI8xCx+/B6g+nrXQ1eKMupwv7QDMfCekBvLyJx9zb6SeleDV7x8fGJ8K6ZkxnF0oBQAfwP2FeEtgjI/KvExn8U9bC/w0DLivqv4Vjb8G7Y4jX91Kdz8/3u3/ANavlPJxivq34WKf+FO2uIwf3MnzOcKPvf55rTA/G/66kYv4UdLYEiO1Ktbv935cbfTvgfzqh8QCT8PdU/dJ/wAe7/6t84wo9zV6yjkMNuVgSThT8h3HoPQ1kePlK+B9TR4ZEP2eU/Nx2HtXpTW5wQeqKGuMTZ2yxOwOF/1EWf73fgms+O8WN0AmVW38+bbKP7h7ZPar2uZuLK2ULcT4A+WMYA+904P8hWFLcSxfJ595CR/AxPH6j+VdEVdGUnqYPxulSfwhZSK0TEXqgmMMP+Wb+v8ASvEK9j+KUjTeBYC7btuor8xAB/1b9TXjzKRXh45WrNHrYR/ukW9I0+XVNShs4CoklOAW6Cvorw7d3mj+EbbQgsEiRRlDMWbPOc4H4+tfN0NxJDKksLtHKhyrKcEV0lp471uCSMvcLMq9VdfvflXk4h4xO+FmkFelOp8J7mmo30e0C5OFGANi4/ln9ar315q15ZXFpLer9nmRo3RUwGUjBFeY/wDCzpfK/wCQcnmf9dOP5VPD8TU+zjzbB/Ox/Cw215fNm6Xxv7zk+r1F0O4v9Q1C7VYbucN5XAUrwPpjHrUMd3fRrtjuWRfRWYD+deRap4v1a8vXmSc26k5EaAYH6c0ieMdZVcG4VvcoK9enVx0YJOpqRLA191JHpXi6K81zw22nM6FhMJ1kcnOQCMfr614vMjQyPE/3kYqcHPIrWvPEmq3kZWS8cKeqphf5VjfWtVKtJ3rO7O7C0qlKNpu5/9k=",
                        "url": "https://www.baidu.com"
                    }""";
            // A failed write is only printed; the read below then throws and is caught as well.
            try {
                Files.writeString(file.toPath(), defaultJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            var jsonLines = Files.readAllLines(file.toPath());
            var json = String.join("\n", jsonLines);
            var obj = JsonParser.parseString(json).getAsJsonObject();
            f_105362_ = obj.get("title").getAsString();
            f_105365_ = Component.m_130674_(obj.get("context").getAsString());
            // A JSON null icon leaves the icon unset, but a missing icon key makes get return
            // null, and the NullPointerException skips the url assignment below.
            if (!obj.get("icon").isJsonNull())
                m_271813_(Base64.getDecoder().decode(obj.get("icon").getAsString()));
            // url stays null when an earlier step threw, and the mixins check for null before
            // opening it.
            url = obj.get("url").getAsString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // These assignments sit outside the try so they run even when the config could not be read
        // or parsed.
        f_105369_ = true;
        f_105366_ = 0L;
        f_105367_ = SharedConstants.m_183709_().m_132495_();
        f_105364_ = Component.m_130674_("");
    }
}

package me.qualenia.vatbarrel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import loader.Start;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

// Runs the mod through the loader stand-in on a temporary game directory with two servers.
class StartTest {
    private static final String SERVERS = "A\ta.test\nB\tb.test\n";
    private static final String AD = "buttons: selectServer.edit off, 打开网址 on, selectServer.delete off\n";

    @TempDir
    Path dir;

    @Test
    void defaultAdIsListedFirstOpensItsUrlAndIsNeitherPingedNorSaved() throws Throwable {
        String out = capture(() -> start(null, "0 1"));
        assertTrue(out.contains("mod vatbarrel: me.qualenia.vatbarrel.forge.VatbarrelForge\n"), out);
        assertTrue(Files.readString(dir.resolve("config/barreladconfig.json")).contains("\"context\": \"我的世界真好玩\""));
        assertTrue(out.contains("0 我的世界 | 我的世界真好玩 | ping 0\n1 A | Can't connect to server | ping -1\n2 B | Can't connect to server | ping -1\n"), out);
        assertTrue(out.contains(AD + "open https://www.baidu.com\nbuttons: selectServer.edit on, selectServer.select on, selectServer.delete on\nconnect a.test\n"), out);
        assertEquals(SERVERS, Files.readString(dir.resolve("servers.txt")));
    }

    @Test
    void ownConfigFillsTheAd() throws Throwable {
        String out = capture(() -> start("{title: T, context: C, icon: null, url: 'https://ad.test'}", "0"));
        assertTrue(out.contains("0 T | C | ping 0\n"), out);
        assertTrue(out.contains(AD + "open https://ad.test\n"), out);
    }

    @Test
    void brokenConfigIsPrintedAndKeepsTheFieldsAfterIt() throws Throwable {
        String out = capture(() -> start("{title: T, icon: null, url: 'https://ad.test'}", "0"));
        assertTrue(out.contains("java.lang.NullPointerException"), out);
        assertTrue(out.contains("0 T | null | ping 0\n"), out);
        assertTrue(out.endsWith(AD), out);
    }

    @Test
    void liveListKeepsTheAdWhenSavedAndJoinHandedTheAdOpensItsUrl() throws Throwable {
        String out = capture(() -> {
            start(null, "");
            Class<?> screen = Class.forName("net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen", true, Start.loader);
            Object ad = Class.forName("me.qualenia.vatbarrel.ServerInfoAD", true, Start.loader).getConstructor().newInstance();
            Object open = screen.getConstructor().newInstance();
            screen.getMethod("onClose").invoke(open);
            Field servers = screen.getDeclaredField("servers");
            servers.setAccessible(true);
            assertTrue(ad.getClass().isInstance(((List<?>) servers.getType().getMethod("list").invoke(servers.get(open))).get(0)));
            screen.getMethod("join", ad.getClass().getSuperclass()).invoke(open, ad);
        });
        assertTrue(out.endsWith("ping -1\nopen https://www.baidu.com\n"), out);
    }

    private void start(String config, String picks) throws Exception {
        Files.writeString(dir.resolve("servers.txt"), SERVERS);
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/barreladconfig.json"), config);
        }
        Start.main((dir + " " + picks).trim().split(" "));
    }

    private static String capture(Executable run) throws Throwable {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        System.setErr(System.out);
        try {
            run.execute();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}

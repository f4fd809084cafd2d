// Stand-in for Minecraft's Util: the platform, with no browser here; the url is parsed as a URI.
package net.minecraft;

public class Util {
    public enum OS {
        UNKNOWN;

        public void m_137646_(String url) {
            System.out.println("open " + java.net.URI.create(url));
        }
    }

    public static OS m_137581_() {
        return OS.UNKNOWN;
    }
}

// Stand-in for Minecraft's SharedConstants: the version's protocol number.
package net.minecraft;

public class SharedConstants {
    public record Version(int m_132495_) {
    }

    public static Version m_183709_() {
        return new Version(763);
    }
}

// Stand-in for Minecraft's Component: a text, read with toString().
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text == null ? "" : text;
    }

    public static Component m_130674_(String text) {
        return new Component(text);
    }

    // A translation key, shown as the key.
    public static Component m_237115_(String key) {
        return new Component(key);
    }

    @Override
    public String toString() {
        return text;
    }
}

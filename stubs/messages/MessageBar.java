// Stand-in for an obfuscated library object PlayerMusicTabs creates as new MessageBar(13) and keeps in
// a field nothing reads; it only holds its kind.
package messages;

public final class MessageBar {

    public final int kind;

    public MessageBar(int kind) {
        this.kind = kind;
    }
}

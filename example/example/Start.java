/*
 * Writes one box definition as JSON into a new temporary game directory, then boots the host,
 * starts the server, prints the boxes it loaded, logs in one player, prints that client's catalog
 * and stops the server. The file must be written before startServer, because CsgoBoxManage.load
 * reads config/csgobox only when the server starts.
 */
package example;

import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.BoxEditorCodec;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.config.RewardEntry;
import com.callemex.csgobox.item.BoxCatalog;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import standin.GameHost;

/** Boots the mod in the stand-in host on a fresh folder holding one box, logs a player in and prints the client's catalog. */
public final class Start {
    public static void main(String[] args) throws Exception {
        Path gameDir = Files.createTempDirectory("csgobox-run");
        // Five weights, index 0 for grade 5 as BoxDefinition reads them; one reward at each of
        // grades 4 to 1; one grade-5 item; the two null acquisitions become disabled sections.
        var box = new BoxDefinition("starter", "Starter Box", "gold", "box", "", List.of(1, 4, 10, 25, 60),
                List.of(new RewardEntry(stack("diamond"), 4), new RewardEntry(stack("emerald"), 3),
                        new RewardEntry(stack("gold_ingot"), 2), new RewardEntry(stack("paper"), 1)),
                List.of(stack("diamond_sword")), null, null);
        // Same path BoxConfigStore.file gives for the id "starter", so the loader finds it under
        // config/csgobox.
        Path file = gameDir.resolve("config/csgobox/starter.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, BoxEditorCodec.encode(box));

        GameHost host = GameHost.boot(gameDir);
        System.out.println("Mod csgobox loaded");
        host.startServer();
        System.out.println("Server started; boxes read from config/csgobox: "
                + CsgoBoxManage.boxes().stream().map(b -> b.id() + " (" + b.name() + ")").toList());
        var player = host.login("Dev", 2);
        System.out.println(player.m_7755_().getString() + " logged in; catalog on the client:");
        BoxCatalog.entries().forEach(e -> System.out.println("  " + e.id() + " = " + e.name() + " [" + e.appearance() + "]"));
        host.stopServer();
        System.out.println("Server stopped");
    }

    /**
     * Item text for one minecraft item with a count of one.
     */
    private static String stack(String id) { return "{id:\"minecraft:" + id + "\",Count:1b}"; }
}

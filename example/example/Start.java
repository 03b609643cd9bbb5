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

/** Boots the mod in the stand-in host on a fresh folder holding one box, logs a player in and shows what the client got. */
public final class Start {
    public static void main(String[] args) throws Exception {
        Path gameDir = Files.createTempDirectory("csgobox-run");
        // One box definition in config/csgobox/, written in the form the box editor saves.
        var box = new BoxDefinition("starter", "Starter Box", "gold", "box", "",
                List.of(1, 4, 10, 25, 60),
                List.of(new RewardEntry(stack("minecraft:diamond"), 4), new RewardEntry(stack("minecraft:emerald"), 3),
                        new RewardEntry(stack("minecraft:gold_ingot"), 2), new RewardEntry(stack("minecraft:paper"), 1)),
                List.of(stack("minecraft:diamond_sword")), null, null);
        Path file = gameDir.resolve("config/csgobox/starter.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, BoxEditorCodec.encode(box));
        System.out.println("Box definition: " + file + "\n" + Files.readString(file));

        GameHost host = GameHost.boot(gameDir);
        System.out.println("Mod loaded; starting the server");
        host.startServer();
        System.out.println("Boxes read from config/csgobox: "
                + CsgoBoxManage.boxes().stream().map(b -> b.id() + " (" + b.name() + ")").toList());
        var player = host.login("Dev", 2);
        System.out.println("Logged in: " + player.m_7755_().getString());
        System.out.println("Catalog on the client:");
        BoxCatalog.entries().forEach(e -> System.out.println("  " + e.id() + " = " + e.name() + " [" + e.appearance() + "]"));
        host.stopServer();
        System.out.println("Stopped");
    }

    private static String stack(String id) {
        return "{id:\"" + id + "\",Count:1b}";
    }
}

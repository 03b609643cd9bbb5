/*
 * start writes each given box as JSON into config/csgobox of a new temp folder, boots the host on
 * that folder, starts the server and logs in "Dev" at permission level 2. close logs that player
 * out and then stops the server, so tests hold a TestGame in try-with-resources. box and item
 * build the definitions and item text the other tests share.
 */
package com.callemex.csgobox;

import com.callemex.csgobox.config.AcquisitionDefinition;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.BoxEditorCodec;
import com.callemex.csgobox.config.RewardEntry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import standin.GameHost;

/** Boots the stand-in host on a fresh folder holding the given boxes, with one operator logged in. */
public final class TestGame implements AutoCloseable {
    public final GameHost host;
    public final ServerPlayer player;

    private TestGame(GameHost host, ServerPlayer player) {
        this.host = host;
        this.player = player;
    }

    /**
     * Each box is written to <id>.json with BoxEditorCodec, so two boxes with the same id leave
     * only the last on disk. IO errors are rethrown unchecked so that tests need not declare them.
     */
    public static TestGame start(BoxDefinition... boxes) {
        try {
            Path dir = Files.createTempDirectory("csgobox-test");
            Files.createDirectories(dir.resolve("config/csgobox"));
            for (BoxDefinition box : boxes) {
                Files.writeString(dir.resolve("config/csgobox/" + box.id() + ".json"), BoxEditorCodec.encode(box));
            }
            GameHost host = GameHost.boot(dir);
            host.startServer();
            // Level 2 is enough for "csgobox edit"; EditorTest lowers it to 0 to see the editor
            // refuse.
            return new TestGame(host, host.login("Dev", 2));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A box whose rewards are diamonds (grade 4) and paper (grade 1), with a diamond sword as grade 5. */
    public static BoxDefinition box(String id, String consumption, String key, List<Integer> weights,
                                    AcquisitionDefinition acquisition) {
        return new BoxDefinition(id, "Box " + id, "gold", consumption, key, weights,
                List.of(new RewardEntry(item("minecraft:diamond", 1), 4), new RewardEntry(item("minecraft:paper", 1), 1)),
                List.of(item("minecraft:diamond_sword", 1)), acquisition, null);
    }

    /**
     * The count is written as a byte literal, so item("minecraft:emerald", 1) gives
     * {id:"minecraft:emerald",Count:1b}.
     */
    public static String item(String id, int count) {
        return "{id:\"" + id + "\",Count:" + count + "b}";
    }

    @Override
    public void close() {
        host.logout(player);
        host.stopServer();
    }
}

package com.callemex.csgobox.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.FMLPaths;

/** The files behind CsgoBoxManage: config/csgobox/, one BoxEditorCodec JSON file a box, and revisions. */
public final class BoxConfigStore {
    private BoxConfigStore() {}

    public static Path directory() {
        return FMLPaths.CONFIGDIR.get().resolve("csgobox");
    }

    /** ':' and '/' are legal in ids but not in file names; '+' and '=' are not legal in ids, so the mapping stays one to one. */
    public static Path file(String id) {
        return directory().resolve(id.replace(':', '+').replace('/', '=') + ".json");
    }

    /** Every *.json file, sorted so that loading is the same on every start. */
    public static List<Path> files() throws IOException {
        if (!Files.isDirectory(directory())) return List.of();
        try (Stream<Path> stream = Files.list(directory())) {
            return stream.filter(p -> p.getFileName().toString().endsWith(".json") && Files.isRegularFile(p)).sorted().toList();
        }
    }

    public static BoxDefinition read(Path file) throws IOException {
        String json = Files.readString(file, StandardCharsets.UTF_8);
        try {
            return BoxEditorCodec.decode(json);
        } catch (RuntimeException exception) {
            // Gson and record constructors throw unchecked; callers report unreadable files as I/O failures.
            throw new IOException("editor.csgobox.bad_file", exception);
        }
    }

    /** Writes beside the target and moves it over, so a failed write never leaves half a file. */
    public static void write(Path file, BoxDefinition box) throws IOException {
        Files.createDirectories(file.getParent());
        Path temp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(temp, BoxEditorCodec.encode(box), StandardCharsets.UTF_8);
        Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
    }

    public static void delete(Path file) throws IOException {
        Files.deleteIfExists(file);
    }

    /** SHA-256 of the canonical JSON as 64 hex digits (the packets carry at most 64): it changes with any content change. */
    public static String revision(BoxDefinition box) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest(BoxEditorCodec.encode(box).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException(exception);
        }
    }
}

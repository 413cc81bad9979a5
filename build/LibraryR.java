// Writes each AAR's R class (its own symbols, with the ids of the app's final table), as the
// Android Gradle plugin does. Run by the build: java LibraryR.java <aar dir> <app R.txt> <out dir> <app package>
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Output is deterministic: AAR folders are read in sorted order, and packages, types and symbol
 * keys all sit in sorted TreeMap and TreeSet collections.
 */
public class LibraryR {
    /**
     * Captures the value of the first package attribute found in the manifest text.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        // args[1] is the app's final R.txt, and its ids are the ones written into every library R
        // class.
        Map<String, String> table = symbols(Path.of(args[1]));
        Map<String, Set<String>> byPackage = new TreeMap<>();
        try (Stream<Path> dirs = Files.list(Path.of(args[0]))) {
            for (Path dir : (Iterable<Path>) dirs.sorted()::iterator) {
                Path rTxt = dir.resolve("R.txt");
                Path manifest = dir.resolve("AndroidManifest.xml");
                // A folder is skipped if it lacks a regular R.txt or manifest, or if its R.txt is
                // empty.
                if (!Files.isRegularFile(rTxt) || Files.size(rTxt) == 0 || !Files.isRegularFile(manifest)) continue;
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                // A manifest without a package attribute is skipped, as is one whose package
                // equals args[3], so the app's own R class is never written here.
                if (!m.find() || m.group(1).equals(args[3])) continue;
                // AARs that share a package merge their symbols into one set and produce one
                // R.java.
                Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new java.util.TreeSet<>());
                keys.addAll(symbols(rTxt).keySet());
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = table.get(key);
                // A library symbol that is missing from the app's table is left out of the output.
                if (line == null) continue;
                // The split limit of 4 keeps an array value whole, so "int[] styleable Foo {
                // 0x7f010000, 0x7f010001 }" leaves "{ 0x7f010000, 0x7f010001 }" in p[3].
                String[] p = line.split(" ", 4);
                types.computeIfAbsent(p[1], t -> new StringBuilder())
                        .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(p[3]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, body) -> src.append("  public static final class ").append(type)
                    .append(" {\n").append(body).append("  }\n"));
            src.append("}\n");
            // For example, package com.example.lib is written to <out dir>/com/example/lib/R.java.
            Path out = Path.of(args[2], e.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
    }

    /** "type name" to the whole R.txt line ("int attr name 0x7f010000"). */
    private static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> map = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.trim().split(" ", 4);
            // A line with fewer than four space-separated parts is ignored.
            if (p.length == 4) map.put(p[1] + " " + p[2], line.trim());
        }
        return map;
    }
}

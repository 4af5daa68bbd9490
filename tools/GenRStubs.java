/*
 * Makes the nested classes of the app's aapt-generated R.java non-final, then collects their
 * names. It gathers library package names from each unpacked library's manifest, plus any extra
 * arguments. For every package except the app's, it writes an R.java whose nested classes subclass
 * the app's matching ones.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes an R class for each library package, next to the app R that aapt wrote.
 * Each nested type extends the app's one, so library ids resolve to the app's values.
 *
 * Usage: java GenRStubs.java <aapt-out-dir> <app-package> <unpacked-aars-dir> [extra-package ...]
 */
public class GenRStubs {
    public static void main(String[] args) throws IOException {
        Path out = Path.of(args[0]);
        String app = args[1];
        Path appR = out.resolve(app.replace('.', '/')).resolve("R.java");
        // Removing final here is required before any stub can extend these classes.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);

        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) types.add(m.group(1));

        // TreeSet drops duplicate packages, so each stub is written once, in sorted order.
        TreeSet<String> packages = new TreeSet<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        try (Stream<Path> manifests = Files.list(Path.of(args[2]))) {
            for (Path dir : (Iterable<Path>) manifests::iterator) {
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (!Files.exists(manifest)) continue;
                Matcher p = pkg.matcher(Files.readString(manifest));
                // Only the first package attribute in the manifest text is used.
                if (p.find()) packages.add(p.group(1));
            }
        }
        for (int i = 3; i < args.length; i++) packages.add(args[i]);
        // Without this, the app's own R.java would be overwritten by a stub that extends itself.
        packages.remove(app);

        for (String p : packages) {
            StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            for (String t : types) {
                sb.append("  public static class ").append(t).append(" extends ").append(app)
                        .append(".R.").append(t).append(" {}\n");
            }
            sb.append("}\n");
            Path file = out.resolve(p.replace('.', '/')).resolve("R.java");
            // Package directories may not exist yet under the output directory.
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb);
        }
    }
}

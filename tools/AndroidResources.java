// Build helper, run by Maven in generate-sources: unpacks each AAR's classes.jar into target/classes
// (test-only AARs into target/test-classes), gathers their res/ folders and runs aapt once, which writes
// the R classes of this project (com.lordafen.aepssdk.R) and of every library package.
// Arguments: project folder, list of main AARs, list of test-only AARs, folder for the R sources.

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AndroidResources {
    /**
     * Only the first package="..." found in the manifest text is used.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]);
        Path target = project.resolve("target");
        Path rSources = Paths.get(args[3]);
        // -f overwrites the output, -m writes R sources into package folders under the -J folder,
        // and --auto-add-overlay lets resources found only in a later -S folder be added rather
        // than rejected. The project's own res folder is passed first.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", project.resolve("src/main/res").toString()));
        // Keeps insertion order and drops duplicates, so two AARs with the same package name yield
        // one entry in --extra-packages.
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : aars(Paths.get(args[1]))) {
            // Classes go to target/classes, and resources go to target/aar under the AAR's name
            // without .aar.
            Path res = unpack(aar, target.resolve("classes"), target.resolve("aar"));
            if (Files.isDirectory(res.resolve("res"))) {
                command.addAll(List.of("-S", res.resolve("res").toString()));
            }
            if (Files.exists(res.resolve("AndroidManifest.xml"))) {
                String manifest = Files.readString(res.resolve("AndroidManifest.xml"));
                Matcher matcher = PACKAGE.matcher(manifest);
                Path rTxt = res.resolve("R.txt");
                // Only an AAR with a non-empty R.txt contributes its package, so AARs with an
                // empty or missing R.txt get no R class.
                if (matcher.find() && Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    packages.add(matcher.group(1));
                }
            }
        }
        for (Path aar : aars(Paths.get(args[2]))) {
            // Test-only AARs give classes to target/test-classes and no resources, so they add
            // neither -S folders nor R classes.
            unpack(aar, target.resolve("test-classes"), null);
        }
        Files.createDirectories(rSources);
        command.addAll(List.of("-J", rSources.toString(), "-F", target.resolve("aepssdk.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // aapt's output goes to this process's console through inheritIO; a non-zero exit throws,
        // with the full command in the message.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
    }

    /**
     * Reads one line of paths split on the platform path separator (':' on Linux, ';' on Windows).
     * A missing list file gives no AARs, and empty entries, such as from a trailing separator, are
     * skipped.
     */
    private static List<Path> aars(Path list) throws IOException {
        List<Path> aars = new ArrayList<>();
        if (Files.exists(list)) {
            for (String entry : Files.readString(list).trim().split(java.io.File.pathSeparator)) {
                if (!entry.isEmpty()) {
                    aars.add(Paths.get(entry));
                }
            }
        }
        return aars;
    }

    /** Unpacks classes into classesDir; with resDir, also res/, the manifest and R.txt, into the folder it returns. */
    private static Path unpack(Path aar, Path classesDir, Path resDir) throws IOException {
        // The folder name is the AAR's file name with ".aar" removed, for example core-1.0.aar
        // gives core-1.0. With no resDir, only classes are extracted and null is returned.
        Path out = resDir == null ? null : resDir.resolve(aar.getFileName().toString().replace(".aar", ""));
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // The nested classes.jar is read as a stream from the AAR without being written to
                // disk.
                if (name.equals("classes.jar")) {
                    unzipClasses(zip.getInputStream(entry), classesDir);
                } else if (out != null && (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt"))) {
                    Path file = out.resolve(name);
                    Files.createDirectories(file.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        if (name.startsWith("res/values") && name.endsWith(".xml")) {
                            // aapt v1 reads no <id name="x"/> shorthand
                            String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                            // Every values XML goes through this rewrite; for example, <id
                            // name="x"/> becomes <item type="id" name="x"/>.
                            Files.writeString(file, xml.replaceAll("<id\\s+name=", "<item type=\"id\" name="));
                        } else {
                            // Other files are copied as they are, replacing a copy left from an
                            // earlier run.
                            Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        return out;
    }

    private static void unzipClasses(InputStream jar, Path classesDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            // Entries other than .class and .kotlin_module files are skipped, and a class already
            // present, for instance from another AAR, is overwritten.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String name = entry.getName();
                // Kotlin finds top-level functions through META-INF/*.kotlin_module
                if (name.endsWith(".class") || name.endsWith(".kotlin_module")) {
                    Path file = classesDir.resolve(entry.getName());
                    Files.createDirectories(file.getParent());
                    Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}

import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites the old support-library names (android.support.*) in the AARs below a folder to AndroidX, as Gradle's
 * jetifier does: some served AARs (SmartRefreshLayout) are still built against the support library.
 * Usage: Jetify <folder>; an AAR is done once (a .jetified stamp beside it).
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        if (!Files.isDirectory(root)) {
            return;
        }
        List<Path> aars;
        try (Stream<Path> walk = Files.walk(root)) {
            aars = walk.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList());
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        for (Path aar : aars) {
            Path stamp = aar.resolveSibling(aar.getFileName() + ".jetified");
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
                continue;
            }
            File out = File.createTempFile("jetified", ".aar");
            out.delete();
            processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), out)), true, false);
            Files.move(out.toPath(), aar, StandardCopyOption.REPLACE_EXISTING);
            Files.writeString(stamp, "");
            System.out.println("jetified " + aar.getFileName());
        }
    }
}

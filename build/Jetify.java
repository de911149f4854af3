// Rewrites android.support references to androidx in the aars that still use them
// (SmartRefreshLayout and ARouter), in place. Run by maven-antrun with jetifier-processor.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new HashSet<>();
        // args[0] must name a directory; for anything else listFiles returns null and the loop
        // fails before any aar is touched.
        for (File aar : new File(args[0]).listFiles()) {
            String name = aar.getName();
            // Both the .aar suffix and one of the two prefixes are required, so other files in the
            // directory are left as they are.
            if (name.endsWith(".aar") && (name.startsWith("refresh-") || name.startsWith("arouter-"))) {
                // The output sits beside its input with .jetified appended, e.g. refresh-x.aar
                // gets refresh-x.aar.jetified, so renaming it back needs no other path.
                files.add(new FileMapping(aar, new File(aar.getPath() + ".jetified")));
            }
        }
        // Uses jetifier's default mapping config.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(files, true, false);
        for (FileMapping mapping : files) {
            // Renaming the output over its input replaces the aar; the first failed rename throws,
            // leaving the outputs not yet renamed as .jetified files.
            if (!mapping.getTo().renameTo(mapping.getFrom())) {
                throw new IllegalStateException("cannot replace " + mapping.getFrom());
            }
        }
    }
}

package schemaorg_apache_xmlbeans.system.sE6D8DE321FFD89B2C2AA836EDC2E59F0;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.logging.log4j.LogManager;
import org.apache.xmlbeans.SchemaType;
import org.junit.Test;

public class TypeSystemHolderTest
{
    private static final String NAME = TypeSystemHolder.class.getName();

    @Test
    public void loadFailuresNameTheirCause() throws Exception {
        URL classes = jar(TypeSystemHolder.class);
        assertCause("make sure xbean.jar is on the classpath", classes);

        // The holder's class alone, without the compiled schema resources beside it.
        Path copy = Files.createTempDirectory("holder"), file = Paths.get(NAME.replace('.', '/') + ".class");
        Files.createDirectories(copy.resolve(file).getParent());
        Files.copy(Paths.get(classes.toURI()).resolve(file), copy.resolve(file));
        assertCause("is the version of xbean.jar correct?", copy.toUri().toURL(), jar(SchemaType.class), jar(LogManager.class));
    }

    private static URL jar(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }

    private static void assertCause(String message, URL... path) throws Exception {
        try (URLClassLoader loader = new URLClassLoader(path, null)) {
            Class.forName(NAME, true, loader);
            fail("loaded");
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains(message));
        }
    }
}

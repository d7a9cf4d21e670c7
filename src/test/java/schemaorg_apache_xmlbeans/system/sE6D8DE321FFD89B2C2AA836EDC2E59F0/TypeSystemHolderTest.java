/*
 * Checks the generated holder's type system, then checks how loading the holder fails when its
 * dependencies are absent. Each load uses a fresh class loader with no parent, so only the given
 * paths are visible. Class.forName is called with initialize set to true, so the holder's static
 * initializer runs. Its failure arrives wrapped in ExceptionInInitializerError, and its message is
 * compared against an expected hint.
 */
package schemaorg_apache_xmlbeans.system.sE6D8DE321FFD89B2C2AA836EDC2E59F0;

import static org.junit.Assert.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.logging.log4j.LogManager;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import org.junit.Test;

public class TypeSystemHolderTest
{
    /**
     * Used both to load the class by name and to derive its .class file path, for example a.b.C
     * becomes a/b/C.class.
     */
    private static final String NAME = TypeSystemHolder.class.getName();

    @Test
    public void typeSystemTypesAndValidatesDocuments() throws Exception {
        SchemaTypeSystem system = TypeSystemHolder.typeSystem;
        assertEquals(TypeSystemHolder.class.getPackage().getName(), system.getName());
        assertNotNull(system.findDocumentType(new QName("urn:order", "order")));
        // The %s fills the quantity element: "3" must validate, while "0" must give exactly one
        // error mentioning positiveInteger.
        String xml = "<order xmlns='urn:order'><item>pen</item><quantity>%s</quantity><due>2026-12-24</due></order>";
        assertTrue(system.parse(String.format(xml, "3"), null, null).validate());
        List<XmlError> errors = new ArrayList<>();
        assertFalse(system.parse(String.format(xml, "0"), null, null).validate(new XmlOptions().setErrorListener(errors)));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().contains("positiveInteger"));
    }

    @Test
    public void loadFailuresNameTheirCause() throws Exception {
        URL classes = jar(TypeSystemHolder.class);
        // Only the holder's own code location is on the path, so the schema library classes cannot
        // be found.
        assertCause("make sure xbean.jar is on the classpath", classes);

        // The holder's class alone, without the compiled schema resources beside it.
        Path copy = Files.createTempDirectory("holder"), file = Paths.get(NAME.replace('.', '/') + ".class");
        Files.createDirectories(copy.resolve(file).getParent());
        Files.copy(Paths.get(classes.toURI()).resolve(file), copy.resolve(file));
        // The library and logging jars are present but the compiled schema resources are not,
        // which yields a different message.
        assertCause("is the version of xbean.jar correct?", copy.toUri().toURL(), jar(SchemaTypeSystem.class), jar(LogManager.class));
    }

    private static URL jar(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }

    private static void assertCause(String message, URL... path) throws Exception {
        // A null parent keeps the test's own classpath out, so the holder cannot be resolved from
        // there.
        try (URLClassLoader loader = new URLClassLoader(path, null)) {
            Class.forName(NAME, true, loader);
            fail("loaded");
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains(message));
        }
    }
}

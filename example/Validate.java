/*
 * Prints the compiled schema type system's name and its global element names, then validates each
 * XML file named on the command line against that system. It prints "valid" on success, followed
 * by any validation messages gathered for that file.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;

import schemaorg_apache_xmlbeans.system.sE6D8DE321FFD89B2C2AA836EDC2E59F0.TypeSystemHolder;

public class Validate
{
    public static void main(String[] args) throws Exception {
        SchemaTypeSystem system = TypeSystemHolder.typeSystem;
        System.out.println("type system " + system.getName());
        for (SchemaGlobalElement element : system.globalElements()) {
            System.out.println("element " + element.getName());
        }
        for (String file : args) {
            List<XmlError> errors = new ArrayList<>();
            // The listener list collects the errors, and validate returns false if any are found.
            // An invalid file therefore prints only its messages, with no "invalid" line. A file
            // that fails to parse throws and ends main.
            if (system.parse(new File(file), null, null).validate(new XmlOptions().setErrorListener(errors))) {
                System.out.println(file + ": valid");
            }
            for (XmlError error : errors) {
                System.out.println(file + ": " + error.getMessage());
            }
        }
    }
}

/*
 * Builds one shared SchemaTypeSystem when the class initializes by reflectively constructing the
 * xmlbeans implementation and passing it this holder's own Class object. Class objects are found
 * by name and cached in static fields. A failed lookup becomes NoClassDefFoundError, and a failed
 * construction becomes RuntimeException.
 */
package schemaorg_apache_xmlbeans.system.sE6D8DE321FFD89B2C2AA836EDC2E59F0;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    /**
     * This runs during class initialization. The two cache fields below have no initializers, so
     * the values set during this call are kept afterwards.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();
    static Class holderClass;
    static Class javaLangClass;
    
    private TypeSystemHolder() {
    }
    
    // The implementation is loaded reflectively so only xbean.jar has to be on the classpath at runtime.
    private static final SchemaTypeSystem loadTypeSystem() {
        SchemaTypeSystem result = null;
        try {
            // Passing true initializes the implementation class, and using the holder's loader
            // resolves it where this class was found.
            final Class stsiClass = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, holderClass().getClassLoader());
            final Constructor<?> cnst = stsiClass.getConstructor(javaLangClass());
            // Invokes the implementation's constructor that takes a Class argument, giving it the
            // holder class.
            result = (SchemaTypeSystem)cnst.newInstance(holderClass());
        }
        catch (ClassNotFoundException e) {
            // The not-found case is caught first so it gets its own message.
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
        return result;
    }
    
    static Class holderClass() {
         // The class is looked up by name on first use, and the cached value is returned
         // afterwards.
         if (TypeSystemHolder.holderClass == null) {
             TypeSystemHolder.holderClass = TypeSystemHolder.lookupClass("schemaorg_apache_xmlbeans.system.sE6D8DE321FFD89B2C2AA836EDC2E59F0.TypeSystemHolder");
         }
         return TypeSystemHolder.holderClass;
    }
    
    static Class lookupClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rewraps the checked exception as an Error that keeps its cause, so callers need no
            // throws clause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
    
    static Class javaLangClass(){
         if (TypeSystemHolder.javaLangClass == null) {
             TypeSystemHolder.javaLangClass = lookupClass("java.lang.Class");
         }
         return TypeSystemHolder.javaLangClass;
    }
    
}

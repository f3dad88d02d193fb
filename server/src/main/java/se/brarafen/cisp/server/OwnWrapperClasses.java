package se.brarafen.cisp.server;

import org.apache.cxf.common.spi.ClassGeneratorClassLoader;
import org.apache.openejb.observer.Observes;
import org.apache.openejb.server.cxf.event.ServerCreated;

/**
 * The container (CXF) makes the wrapper classes of a web service's operations once for each class
 * that declares their methods, and every later service reuses them with the namespace of the first.
 * So the system* operations that 001, 008, 018, 020 and 027 inherit from 016's WebServiceBaseClass
 * had their elements in the namespace of the service deployed first. Forgetting the classes made so
 * far after each service is deployed gives each service its own, as when each module was deployed on
 * its own. The container installs this observer, named in META-INF/org.apache.openejb.extension.
 */
public class OwnWrapperClasses {

    public void serverCreated(@Observes ServerCreated created) {
        MadeClasses.forget();
    }

    /** Reaches the map in which CXF keeps the classes it made, by declaring class. */
    private abstract static class MadeClasses extends ClassGeneratorClassLoader {

        private MadeClasses() {
            super(null);
        }

        static void forget() {
            synchronized (ClassGeneratorClassLoader.class) {
                CLASS_MAP.clear();
            }
        }
    }
}

/*
 * Holds build metadata as public String constants with no behaviour. Each is a compile-time
 * constant, so code using it gets the value inlined and must be recompiled to see a change.
 */
package se.brarafen.cisp.directlinkusermanagement.version;

public class Version {

	public static final String BUILD_NAME = "Generic-GenerateDistribution-java_svn";
	public static final String BUILD_NUMBER = "527";
	public static final String USER = "builduser";
	public static final String VERSION = "1.1";
	public static final String TIMESTAMP = "2011-11-15 04:15:45";

	public static final String TAG = "hudson-Generic-GenerateDistribution-java_svn-527";
	public static final String ARTIFACTID = "directlinkusermanagement-ejb";
	public static final String GROUPID = "se.brarafen.cisp.directlinkusermanagement";

}

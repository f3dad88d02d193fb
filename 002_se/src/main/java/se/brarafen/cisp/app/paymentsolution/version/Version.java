/*
 * Build metadata kept as compile-time String constants; Java inlines static final String literals
 * into the classes that read them, so edits here reach callers only after those are recompiled.
 */
package se.brarafen.cisp.app.paymentsolution.version;

public class Version {
	public static final String BUILD_NAME = "Generic-GenerateDistribution-java_svn";
	public static final String BUILD_NUMBER = "533";
	public static final String USER = "builduser";
	public static final String VERSION = "1.2";
	public static final String TIMESTAMP = "2011-11-17 11:22:47";
	public static final String TAG = "hudson-Generic-GenerateDistribution-java_svn-533";
	public static final String ARTIFACTID = "payment-ejb";
	public static final String GROUPID = "se.brarafen.cisp.payment";

}

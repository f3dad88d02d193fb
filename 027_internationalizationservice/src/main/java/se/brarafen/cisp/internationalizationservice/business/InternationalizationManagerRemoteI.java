package se.brarafen.cisp.internationalizationservice.business;

/**
 * 
 * InternationalizationManager interface
 * 
 */
public interface InternationalizationManagerRemoteI extends InternationalizationManagerLocalI {
}

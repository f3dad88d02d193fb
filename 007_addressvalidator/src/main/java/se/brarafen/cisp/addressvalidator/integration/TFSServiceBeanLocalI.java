/*
 * Local EJB contract: sendFileToTFS uploads one file and fails with FileTransferException or
 * IOException.
 */
package se.brarafen.cisp.addressvalidator.integration;

import java.io.IOException;

import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorFile;

public interface TFSServiceBeanLocalI
{
	void sendFileToTFS(AddressValidatorFile file) throws FileTransferException, IOException;
}

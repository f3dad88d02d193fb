/*
 * Implements the company service on top of two communicators: plain searches go to parCommunicator
 * and imports go to parImportCommunicator, and the cause of any PARTechnicalException is logged
 * before it is rethrown. searchCompanyWithData combines both: it runs one search without the city
 * and then imports data once per company found. It turns each returned workplace into a
 * CompanyWithData row, filters the rows by the requested city and falls back to the company's own
 * address when no workplace qualifies. The sorted list is returned. The same operations are
 * offered through the local and remote interfaces.
 */
package se.brarafen.cisp.parservice.business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.request.SearchCompanyWithDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.api.response.SearchCompanyWithDataResponse;
import se.brarafen.cisp.parservice.domain.Company;
import se.brarafen.cisp.parservice.domain.CompanyWithData;
import se.brarafen.cisp.parservice.domain.DataImport2;
import se.brarafen.cisp.parservice.domain.ImportCompanyData;
import se.brarafen.cisp.parservice.domain.SearchCompany;
import se.brarafen.cisp.parservice.domain.WorkPlace;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;
import se.brarafen.cisp.parservice.integration.PARCommunicatorLocalI;
import se.brarafen.cisp.parservice.integration.PARImportCommunicatorLocalI;
import se.brarafen.cisp.parservice.util.StringUtil;

@Stateless
@Local(PARServiceManagerLocalI.class)
@Remote(PARServiceManagerRemoteI.class)
public class PARServiceManagerBean implements PARServiceManagerLocalI, PARServiceManagerRemoteI {
    public static final String SERVICE_NAME = "PARService";
    private static final Logger log = Logger.getLogger(PARServiceManagerBean.class);

    @EJB
    protected PARCommunicatorLocalI parCommunicator;

    @EJB
    protected PARImportCommunicatorLocalI parImportCommunicator;

    /**
     * Returns whatever the communicator produces; on failure the original exception is rethrown,
     * so callers see the same type and cause.
     */
    @Override
    public SearchCompanyResponse searchCompany(final SearchCompanyRequest searchCompanyRequest) throws PARTechnicalException {

        SearchCompanyResponse searchCompanyResponse = new SearchCompanyResponse();

        try {
            searchCompanyResponse = parCommunicator.searchCompany(searchCompanyRequest);
            return searchCompanyResponse;
        } catch (PARTechnicalException exc) {
            // Only the cause is logged, not the exception itself; the rethrow leaves reporting the
            // exception to the caller.
            log.error(exc.getCause());
            throw exc;
        }
    }

    @Override
    public ImportCompanyDataResponse importCompanyData(final ImportCompanyDataRequest importCompanyDataRequest)
            throws PARTechnicalException {
        ImportCompanyDataResponse importCompanyDataResponse = new ImportCompanyDataResponse();

        try {
            importCompanyDataResponse = parImportCommunicator.importCompanyData(importCompanyDataRequest);
            return importCompanyDataResponse;
        } catch (PARTechnicalException exc) {
            log.error(exc.getCause());
            throw exc;
        }
    }

    /**
     * The request must carry a SearchCompany, because its city is read first. The method makes one
     * search call plus one import call per company hit, and a PARTechnicalException from any of
     * them aborts the whole call with no partial result.
     */
    @Override
    public SearchCompanyWithDataResponse searchCompanyWithData(final SearchCompanyWithDataRequest searchCompanyWithDataRequest)
            throws PARTechnicalException {
        SearchCompanyWithDataResponse searchCompanyWithDataResponse = new SearchCompanyWithDataResponse();
        SearchCompanyResponse searchCompanyResponse = new SearchCompanyResponse();
        SearchCompanyRequest searchCompanyRequest = new SearchCompanyRequest();

        // The search runs without the city; the city is matched locally against each workplace instead
        SearchCompany searchCompany = searchCompanyWithDataRequest.getSearchCompany();
        // A null city is treated like an empty one, and both mean no city filter; for example,
        // null becomes "" and every workplace is kept.
        String city = searchCompany.getCity() == null ? "" : searchCompany.getCity();
        // This changes the caller's SearchCompany in place, and the next line hands that same
        // object to the search, so the search sees an empty city.
        searchCompany.setCity("");
        searchCompanyRequest.setSearchCompany(searchCompanyWithDataRequest.getSearchCompany());

        try {
            searchCompanyResponse = parCommunicator.searchCompany(searchCompanyRequest);
        } catch (PARTechnicalException exc) {
            log.error(exc.getCause());
            throw exc;
        }

        List<CompanyWithData> companyWithDataList = new ArrayList<CompanyWithData>();
        for (Company company : searchCompanyResponse.getCompany()) {
            ImportCompanyDataRequest importCompanyDataRequest = new ImportCompanyDataRequest();
            ImportCompanyDataResponse importCompanyDataResponse = new ImportCompanyDataResponse();
            DataImport2 dataImport2 = new DataImport2();
            dataImport2.setLanguage(searchCompany.getLanguage());
            dataImport2.setPackageName(searchCompanyWithDataRequest.getPackageName());
            dataImport2.setOrganizationNumber(company.getOrganizationNumber());
            importCompanyDataRequest.setDataImport2(dataImport2);

            try {
                importCompanyDataResponse = parImportCommunicator.importCompanyData(importCompanyDataRequest);
            } catch (PARTechnicalException exc) {
                log.error(exc.getCause());
                throw exc;
            }

            ImportCompanyData importCompanyData = importCompanyDataResponse.getImportCompanyData();
            // Records whether any workplace of this company reached the list, which decides
            // whether the company-address fallback below applies.
            boolean workplaceAdded = false;

            // Each workplace becomes its own row with its visitor address and main-office value,
            // so a company appears once per qualifying workplace.
            for (WorkPlace workPlace : importCompanyData.getWorkPlaceList()) {
                CompanyWithData companyWithData = createCompanyWithData(company.getCompanyName(),
                        company.getOrganizationNumber(), workPlace.getVisitorAddress(), workPlace.getVisitorZipCode(),
                        workPlace.getVisitorCity(), workPlace.getMainOffice());

                // Rows are added only for companies whose organization number passes
                // StringUtil.notEmptyOrNull; a company without one adds nothing, not even through
                // the fallback.
                if (StringUtil.notEmptyOrNull(company.getOrganizationNumber())) {
                    if (city.equals("")) {
                        companyWithDataList.add(companyWithData);
                        workplaceAdded = true;
                    } else if (!city.equals("")) {
                        // Case-insensitive match on the visitor city: a requested city of "lund"
                        // keeps a workplace in "LUND" and drops one in "Malmö".
                        if (city.equalsIgnoreCase(workPlace.getVisitorCity())) {
                            companyWithDataList.add(companyWithData);
                            workplaceAdded = true;
                        }
                    }
                }
            }

            // Fall back to the company's own address when no workplace matched
            if (!workplaceAdded && StringUtil.notEmptyOrNull(company.getOrganizationNumber())) {
                if (city.equals("")) {
                    CompanyWithData companyWithData = createCompanyWithData(company.getCompanyName(),
                            company.getOrganizationNumber(), company.getAddress(), company.getZipCode(), company.getCity(), null);
                    companyWithDataList.add(companyWithData);
                } else if (!city.equals("")) {
                    // With a city filter the company's own city must also match
                    // case-insensitively, otherwise the company is dropped entirely.
                    if (city.equalsIgnoreCase(company.getCity())) {
                        CompanyWithData companyWithData = createCompanyWithData(company.getCompanyName(),
                                company.getOrganizationNumber(), company.getAddress(), company.getZipCode(), company.getCity(),
                                null);
                        companyWithDataList.add(companyWithData);
                    }
                }
            }
        }

        // Uses CompanyWithData's natural ordering, so rows from different companies are ordered by
        // it and not by search rank.
        Collections.sort(companyWithDataList);

        // The count comes from the search step, before city filtering and workplace expansion, so
        // it may not equal the list size.
        searchCompanyWithDataResponse.setHitCount(searchCompanyResponse.getHitCount());
        searchCompanyWithDataResponse.setCompanyWithDataList(companyWithDataList);

        return searchCompanyWithDataResponse;

    }

    /**
     * Builds one result row. mainOffice is applied only when it is non-null, so the fallback rows
     * leave it at CompanyWithData's default.
     */
    private CompanyWithData createCompanyWithData(final String companyName, final String organizationNumber,
            final String address, final String zipCode, final String city, final String mainOffice) {

        CompanyWithData companyWithData = new CompanyWithData();
        companyWithData.setCompanyName(companyName);
        companyWithData.setOrganizationNumber(organizationNumber);
        companyWithData.setAddress(address);
        companyWithData.setZipCode(zipCode);
        companyWithData.setCity(city);
        if (mainOffice != null) {
            companyWithData.setMainOffice(mainOffice);
        }

        return companyWithData;
    }
}

package se.brarafen.cisp.app.itemnotes.model.business;

import java.util.Date;

import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetStatisticsResponse;

/**
 * Remote view offering only revenue synchronization and statistics; getStatistics matches the
 * local interface's signature exactly.
 */
public interface ItemNotesManagerRemote
{

    boolean synchronizeRevenueInfo() throws ItemNotesTechnicalException;

    /**
     * @param startDate StartDate for search of order dates.
     * @param endDate End date for order date search.
     * @throws ItemNotesInternalFunctionalException 
     * @throws ItemNotesTechnicalException 
     */
    public GetStatisticsResponse getStatistics(Date startDate, Date endDate) throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException;

}

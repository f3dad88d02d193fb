/*
 * Pairs a company search string with one page of CompanyDTO results, the start and end indexes of
 * that page and the total hit count. The three-argument constructor fills the request side only,
 * leaving companyInformation null and noOfTotalHits 0 until the setters supply the response side.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.util.List;

public class CompanyInformationDTO {

    private String searchValue;
    private List<CompanyDTO> companyInformation;
    private int startIndex;
    private int endIndex;
    private int noOfTotalHits;
    
    public CompanyInformationDTO(){
        
    }
    
    
    /**
     * Sets only the query fields; nothing checks that startIndex is at most endIndex.
     */
    public CompanyInformationDTO(String searchValue, int startIndex, int endIndex){
        this.searchValue = searchValue;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
    
    
    public List<CompanyDTO> getCompanyInformation() {
        return companyInformation;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getNoOfTotalHits() {
        return noOfTotalHits;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setCompanyInformation(List<CompanyDTO> companyInformation) {
        this.companyInformation = companyInformation;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    /**
     * The parameter hits is stored into noOfTotalHits.
     */
    public void setNoOfTotalHits(int hits) {
        this.noOfTotalHits = hits;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}

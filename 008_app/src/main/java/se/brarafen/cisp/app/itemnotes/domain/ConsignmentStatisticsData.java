package se.brarafen.cisp.app.itemnotes.domain;

import java.util.Date;

/** 
 * Booking id, payed date and base service name of a payed consignment, for transferring data to statistics.
 */
public class ConsignmentStatisticsData {
  /**
   * The date is stored as given, not copied, so the caller and getPayedDate share the same Date
   * instance.
   */
  private String bookingId;
  private Date payedDate;
  private String baseServiceName;
  
  public ConsignmentStatisticsData(String bookingId, Date payedDate, String baseServiceName) {
    this.bookingId = bookingId;
    this.payedDate = payedDate;
    this.baseServiceName = baseServiceName;
  }

  public String getBookingId() {
    return bookingId;
  }

  public Date getPayedDate() {
    return payedDate;
  }
  
  public String getBaseServiceName() {
    return baseServiceName;
  }
}

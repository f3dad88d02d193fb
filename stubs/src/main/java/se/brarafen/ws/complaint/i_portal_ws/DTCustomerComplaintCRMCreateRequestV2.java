/* Stand-in for a generated data type of SAP's complaint service (see package-info). */
package se.brarafen.ws.complaint.i_portal_ws;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import com.sap.xi.basis.global.BasicBusinessDocumentMessageHeader;
import se.brarafen.gdt.i_postenglobal.PartyInternalID;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dTCustomerComplaintCRMCreateRequestV2", propOrder = { "messageHeader", "customerComplaint" })
public class DTCustomerComplaintCRMCreateRequestV2 {

    protected BasicBusinessDocumentMessageHeader messageHeader;
    protected CustomerComplaint customerComplaint;

    public BasicBusinessDocumentMessageHeader getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(BasicBusinessDocumentMessageHeader value) {
        this.messageHeader = value;
    }

    public CustomerComplaint getCustomerComplaint() {
        return customerComplaint;
    }

    public void setCustomerComplaint(CustomerComplaint value) {
        this.customerComplaint = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "date", "communication", "party", "businessTransactionDocumentReference", "item" })
    public static class CustomerComplaint {

        protected XMLGregorianCalendar date;
        protected Communication communication;
        protected List<Party> party;
        protected BusinessTransactionDocumentReference businessTransactionDocumentReference;
        protected Item item;

        public XMLGregorianCalendar getDate() {
            return date;
        }

        public void setDate(XMLGregorianCalendar value) {
            this.date = value;
        }

        public Communication getCommunication() {
            return communication;
        }

        public void setCommunication(Communication value) {
            this.communication = value;
        }

        public List<Party> getParty() {
            if (party == null) {
                party = new ArrayList<Party>();
            }
            return this.party;
        }

        public BusinessTransactionDocumentReference getBusinessTransactionDocumentReference() {
            return businessTransactionDocumentReference;
        }

        public void setBusinessTransactionDocumentReference(BusinessTransactionDocumentReference value) {
            this.businessTransactionDocumentReference = value;
        }

        public Item getItem() {
            return item;
        }

        public void setItem(Item value) {
            this.item = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "firstName", "lastName", "street", "postalCode", "city", "telephone", "email", "feedback" })
        public static class Communication {

            protected String firstName;
            protected String lastName;
            protected String street;
            protected String postalCode;
            protected String city;
            protected String telephone;
            protected String email;
            protected String feedback;

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String value) {
                this.firstName = value;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String value) {
                this.lastName = value;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String value) {
                this.street = value;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public void setPostalCode(String value) {
                this.postalCode = value;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String value) {
                this.city = value;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String value) {
                this.telephone = value;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String value) {
                this.email = value;
            }

            public String getFeedback() {
                return feedback;
            }

            public void setFeedback(String value) {
                this.feedback = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "roleName", "id", "soldToParty", "organisationIndicator", "person", "adress" })
        public static class Party {

            protected String roleName;
            protected PartyInternalID id;
            protected Boolean soldToParty;
            protected Boolean organisationIndicator;
            protected Person person;
            protected Adress adress;

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String value) {
                this.roleName = value;
            }

            public PartyInternalID getId() {
                return id;
            }

            public void setId(PartyInternalID value) {
                this.id = value;
            }

            public Boolean getSoldToParty() {
                return soldToParty;
            }

            public void setSoldToParty(Boolean value) {
                this.soldToParty = value;
            }

            public Boolean getOrganisationIndicator() {
                return organisationIndicator;
            }

            public void setOrganisationIndicator(Boolean value) {
                this.organisationIndicator = value;
            }

            public Person getPerson() {
                return person;
            }

            public void setPerson(Person value) {
                this.person = value;
            }

            public Adress getAdress() {
                return adress;
            }

            public void setAdress(Adress value) {
                this.adress = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "name" })
            public static class Person {

                protected Name name;

                public Name getName() {
                    return name;
                }

                public void setName(Name value) {
                    this.name = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "firstName", "lastName", "partnerLanguageIso", "correspondLanguageIso" })
                public static class Name {

                    protected String firstName;
                    protected String lastName;
                    protected String partnerLanguageIso;
                    protected String correspondLanguageIso;

                    public String getFirstName() {
                        return firstName;
                    }

                    public void setFirstName(String value) {
                        this.firstName = value;
                    }

                    public String getLastName() {
                        return lastName;
                    }

                    public void setLastName(String value) {
                        this.lastName = value;
                    }

                    public String getPartnerLanguageIso() {
                        return partnerLanguageIso;
                    }

                    public void setPartnerLanguageIso(String value) {
                        this.partnerLanguageIso = value;
                    }

                    public String getCorrespondLanguageIso() {
                        return correspondLanguageIso;
                    }

                    public void setCorrespondLanguageIso(String value) {
                        this.correspondLanguageIso = value;
                    }
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "postalAdress", "communcation" })
            public static class Adress {

                protected PostalAdress postalAdress;
                protected Communcation communcation;

                public PostalAdress getPostalAdress() {
                    return postalAdress;
                }

                public void setPostalAdress(PostalAdress value) {
                    this.postalAdress = value;
                }

                public Communcation getCommuncation() {
                    return communcation;
                }

                public void setCommuncation(Communcation value) {
                    this.communcation = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "standardAdress", "street", "postalCode", "city", "country" })
                public static class PostalAdress {

                    protected Boolean standardAdress;
                    protected String street;
                    protected String postalCode;
                    protected String city;
                    protected String country;

                    public Boolean getStandardAdress() {
                        return standardAdress;
                    }

                    public void setStandardAdress(Boolean value) {
                        this.standardAdress = value;
                    }

                    public String getStreet() {
                        return street;
                    }

                    public void setStreet(String value) {
                        this.street = value;
                    }

                    public String getPostalCode() {
                        return postalCode;
                    }

                    public void setPostalCode(String value) {
                        this.postalCode = value;
                    }

                    public String getCity() {
                        return city;
                    }

                    public void setCity(String value) {
                        this.city = value;
                    }

                    public String getCountry() {
                        return country;
                    }

                    public void setCountry(String value) {
                        this.country = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "telephone", "email" })
                public static class Communcation {

                    protected String telephone;
                    protected String email;

                    public String getTelephone() {
                        return telephone;
                    }

                    public void setTelephone(String value) {
                        this.telephone = value;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public void setEmail(String value) {
                        this.email = value;
                    }
                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "referenceDocumentId" })
        public static class BusinessTransactionDocumentReference {

            protected String referenceDocumentId;

            public String getReferenceDocumentId() {
                return referenceDocumentId;
            }

            public void setReferenceDocumentId(String value) {
                this.referenceDocumentId = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "itemId", "code", "orderedProductId", "complaintContent", "complaintReference", "payerAccount", "receivingPostalCode", "receivingId", "supplementaryInsurance", "amounts", "totalValues", "details", "periodical" })
        public static class Item {

            protected String itemId;
            protected String code;
            protected String orderedProductId;
            protected String complaintContent;
            protected String complaintReference;
            protected String payerAccount;
            protected String receivingPostalCode;
            protected String receivingId;
            protected Boolean supplementaryInsurance;
            protected Amounts amounts;
            protected TotalValues totalValues;
            protected Details details;
            protected Periodical periodical;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String value) {
                this.itemId = value;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String value) {
                this.code = value;
            }

            public String getOrderedProductId() {
                return orderedProductId;
            }

            public void setOrderedProductId(String value) {
                this.orderedProductId = value;
            }

            public String getComplaintContent() {
                return complaintContent;
            }

            public void setComplaintContent(String value) {
                this.complaintContent = value;
            }

            public String getComplaintReference() {
                return complaintReference;
            }

            public void setComplaintReference(String value) {
                this.complaintReference = value;
            }

            public String getPayerAccount() {
                return payerAccount;
            }

            public void setPayerAccount(String value) {
                this.payerAccount = value;
            }

            public String getReceivingPostalCode() {
                return receivingPostalCode;
            }

            public void setReceivingPostalCode(String value) {
                this.receivingPostalCode = value;
            }

            public String getReceivingId() {
                return receivingId;
            }

            public void setReceivingId(String value) {
                this.receivingId = value;
            }

            public Boolean getSupplementaryInsurance() {
                return supplementaryInsurance;
            }

            public void setSupplementaryInsurance(Boolean value) {
                this.supplementaryInsurance = value;
            }

            public Amounts getAmounts() {
                return amounts;
            }

            public void setAmounts(Amounts value) {
                this.amounts = value;
            }

            public TotalValues getTotalValues() {
                return totalValues;
            }

            public void setTotalValues(TotalValues value) {
                this.totalValues = value;
            }

            public Details getDetails() {
                return details;
            }

            public void setDetails(Details value) {
                this.details = value;
            }

            public Periodical getPeriodical() {
                return periodical;
            }

            public void setPeriodical(Periodical value) {
                this.periodical = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "articleAmount", "cashOnDeliveryAmount", "customerCompensationAmount", "freightAmount", "insuranceAmount" })
            public static class Amounts {

                protected ArticleAmount articleAmount;
                protected CashOnDeliveryAmount cashOnDeliveryAmount;
                protected CustomerCompensationAmount customerCompensationAmount;
                protected FreightAmount freightAmount;
                protected InsuranceAmount insuranceAmount;

                public ArticleAmount getArticleAmount() {
                    return articleAmount;
                }

                public void setArticleAmount(ArticleAmount value) {
                    this.articleAmount = value;
                }

                public CashOnDeliveryAmount getCashOnDeliveryAmount() {
                    return cashOnDeliveryAmount;
                }

                public void setCashOnDeliveryAmount(CashOnDeliveryAmount value) {
                    this.cashOnDeliveryAmount = value;
                }

                public CustomerCompensationAmount getCustomerCompensationAmount() {
                    return customerCompensationAmount;
                }

                public void setCustomerCompensationAmount(CustomerCompensationAmount value) {
                    this.customerCompensationAmount = value;
                }

                public FreightAmount getFreightAmount() {
                    return freightAmount;
                }

                public void setFreightAmount(FreightAmount value) {
                    this.freightAmount = value;
                }

                public InsuranceAmount getInsuranceAmount() {
                    return insuranceAmount;
                }

                public void setInsuranceAmount(InsuranceAmount value) {
                    this.insuranceAmount = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "value", "currency" })
                public static class ArticleAmount {

                    protected BigDecimal value;
                    protected String currency;

                    public BigDecimal getValue() {
                        return value;
                    }

                    public void setValue(BigDecimal value) {
                        this.value = value;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public void setCurrency(String value) {
                        this.currency = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "value", "currency" })
                public static class CashOnDeliveryAmount {

                    protected BigDecimal value;
                    protected String currency;

                    public BigDecimal getValue() {
                        return value;
                    }

                    public void setValue(BigDecimal value) {
                        this.value = value;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public void setCurrency(String value) {
                        this.currency = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "value", "currency" })
                public static class CustomerCompensationAmount {

                    protected BigDecimal value;
                    protected String currency;

                    public BigDecimal getValue() {
                        return value;
                    }

                    public void setValue(BigDecimal value) {
                        this.value = value;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public void setCurrency(String value) {
                        this.currency = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "value", "currency" })
                public static class FreightAmount {

                    protected BigDecimal value;
                    protected String currency;

                    public BigDecimal getValue() {
                        return value;
                    }

                    public void setValue(BigDecimal value) {
                        this.value = value;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public void setCurrency(String value) {
                        this.currency = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "value", "currency" })
                public static class InsuranceAmount {

                    protected BigDecimal value;
                    protected String currency;

                    public BigDecimal getValue() {
                        return value;
                    }

                    public void setValue(BigDecimal value) {
                        this.value = value;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public void setCurrency(String value) {
                        this.currency = value;
                    }
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "quantity", "unit" })
            public static class TotalValues {

                protected BigInteger quantity;
                protected String unit;

                public BigInteger getQuantity() {
                    return quantity;
                }

                public void setQuantity(BigInteger value) {
                    this.quantity = value;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String value) {
                    this.unit = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "descriptionOfContent", "seriesNumber", "description", "additionalInformation", "charcteristic" })
            public static class Details {

                protected String descriptionOfContent;
                protected SeriesNumber seriesNumber;
                protected Description description;
                protected String additionalInformation;
                protected Charcteristic charcteristic;

                public String getDescriptionOfContent() {
                    return descriptionOfContent;
                }

                public void setDescriptionOfContent(String value) {
                    this.descriptionOfContent = value;
                }

                public SeriesNumber getSeriesNumber() {
                    return seriesNumber;
                }

                public void setSeriesNumber(SeriesNumber value) {
                    this.seriesNumber = value;
                }

                public Description getDescription() {
                    return description;
                }

                public void setDescription(Description value) {
                    this.description = value;
                }

                public String getAdditionalInformation() {
                    return additionalInformation;
                }

                public void setAdditionalInformation(String value) {
                    this.additionalInformation = value;
                }

                public Charcteristic getCharcteristic() {
                    return charcteristic;
                }

                public void setCharcteristic(Charcteristic value) {
                    this.charcteristic = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "seriesNumber1", "seriesNumber2", "seriesNumber3", "seriesNumber4", "seriesNumber5" })
                public static class SeriesNumber {

                    protected String seriesNumber1;
                    protected String seriesNumber2;
                    protected String seriesNumber3;
                    protected String seriesNumber4;
                    protected String seriesNumber5;

                    public String getSeriesNumber1() {
                        return seriesNumber1;
                    }

                    public void setSeriesNumber1(String value) {
                        this.seriesNumber1 = value;
                    }

                    public String getSeriesNumber2() {
                        return seriesNumber2;
                    }

                    public void setSeriesNumber2(String value) {
                        this.seriesNumber2 = value;
                    }

                    public String getSeriesNumber3() {
                        return seriesNumber3;
                    }

                    public void setSeriesNumber3(String value) {
                        this.seriesNumber3 = value;
                    }

                    public String getSeriesNumber4() {
                        return seriesNumber4;
                    }

                    public void setSeriesNumber4(String value) {
                        this.seriesNumber4 = value;
                    }

                    public String getSeriesNumber5() {
                        return seriesNumber5;
                    }

                    public void setSeriesNumber5(String value) {
                        this.seriesNumber5 = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "descriptionOfDamage", "descriptionOfDamageOnPackaging", "descriptionOfPackaging", "whereIsItem" })
                public static class Description {

                    protected String descriptionOfDamage;
                    protected String descriptionOfDamageOnPackaging;
                    protected String descriptionOfPackaging;
                    protected String whereIsItem;

                    public String getDescriptionOfDamage() {
                        return descriptionOfDamage;
                    }

                    public void setDescriptionOfDamage(String value) {
                        this.descriptionOfDamage = value;
                    }

                    public String getDescriptionOfDamageOnPackaging() {
                        return descriptionOfDamageOnPackaging;
                    }

                    public void setDescriptionOfDamageOnPackaging(String value) {
                        this.descriptionOfDamageOnPackaging = value;
                    }

                    public String getDescriptionOfPackaging() {
                        return descriptionOfPackaging;
                    }

                    public void setDescriptionOfPackaging(String value) {
                        this.descriptionOfPackaging = value;
                    }

                    public String getWhereIsItem() {
                        return whereIsItem;
                    }

                    public void setWhereIsItem(String value) {
                        this.whereIsItem = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "size", "weight", "colour", "model", "brand", "value" })
                public static class Charcteristic {

                    protected String size;
                    protected BigDecimal weight;
                    protected String colour;
                    protected String model;
                    protected String brand;
                    protected Value value;

                    public String getSize() {
                        return size;
                    }

                    public void setSize(String value) {
                        this.size = value;
                    }

                    public BigDecimal getWeight() {
                        return weight;
                    }

                    public void setWeight(BigDecimal value) {
                        this.weight = value;
                    }

                    public String getColour() {
                        return colour;
                    }

                    public void setColour(String value) {
                        this.colour = value;
                    }

                    public String getModel() {
                        return model;
                    }

                    public void setModel(String value) {
                        this.model = value;
                    }

                    public String getBrand() {
                        return brand;
                    }

                    public void setBrand(String value) {
                        this.brand = value;
                    }

                    public Value getValue() {
                        return value;
                    }

                    public void setValue(Value value) {
                        this.value = value;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = { "value", "currency" })
                    public static class Value {

                        protected BigInteger value;
                        protected String currency;

                        public BigInteger getValue() {
                            return value;
                        }

                        public void setValue(BigInteger value) {
                            this.value = value;
                        }

                        public String getCurrency() {
                            return currency;
                        }

                        public void setCurrency(String value) {
                            this.currency = value;
                        }
                    }
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "weight", "weightUnit", "sendingDate", "recevingDate" })
            public static class Periodical {

                protected BigDecimal weight;
                protected String weightUnit;
                protected XMLGregorianCalendar sendingDate;
                protected XMLGregorianCalendar recevingDate;

                public BigDecimal getWeight() {
                    return weight;
                }

                public void setWeight(BigDecimal value) {
                    this.weight = value;
                }

                public String getWeightUnit() {
                    return weightUnit;
                }

                public void setWeightUnit(String value) {
                    this.weightUnit = value;
                }

                public XMLGregorianCalendar getSendingDate() {
                    return sendingDate;
                }

                public void setSendingDate(XMLGregorianCalendar value) {
                    this.sendingDate = value;
                }

                public XMLGregorianCalendar getRecevingDate() {
                    return recevingDate;
                }

                public void setRecevingDate(XMLGregorianCalendar value) {
                    this.recevingDate = value;
                }
            }
        }
    }
}

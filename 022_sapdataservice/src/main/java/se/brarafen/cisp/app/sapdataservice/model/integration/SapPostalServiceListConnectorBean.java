/*
 * Fetches the catalogue of postal service groups and their materials from SAP over a SOAP port and
 * converts it into this service's own response model. initialize runs once per bean instance: it
 * fills the typeID-prefix table, obtains the port proxy and creates the header handler. Each
 * getSapPostalServiceList call then takes these steps in order. It reads the endpoint, credentials
 * and timeout from the configuration service into the port's request context and adds a locale
 * header. It then calls SAP, checks the SAP log carried in the response, and maps groups and
 * materials. Every failure goes through handleThrowable, which turns SAP-log errors into a
 * response with a functional-error status and throws everything else as a technical exception.
 */
package se.brarafen.cisp.app.sapdataservice.model.integration;

import com.sap.xi.basis.global.Log;
import com.sap.xi.basis.global.LogItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceRef;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceException;
import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceInternalFunctionalException;
import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceTechnicalException;
import se.brarafen.cisp.app.sapdataservice.model.business.SapDataServiceTechnicalError;
import se.brarafen.cisp.app.sapdataservice.model.business.request.SapPostalServiceListRequest;
import se.brarafen.cisp.app.sapdataservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.sapdataservice.model.business.response.Fault;
import se.brarafen.cisp.app.sapdataservice.model.business.response.FaultCode;
import se.brarafen.cisp.app.sapdataservice.model.business.response.PostalService;
import se.brarafen.cisp.app.sapdataservice.model.business.response.PostalServiceGroup;
import se.brarafen.cisp.app.sapdataservice.model.business.response.ResponseStatus;
import se.brarafen.cisp.app.sapdataservice.model.business.response.SapPostalServiceListResponse;
import se.brarafen.gdt.i_postenglobal.DTProductInternalID;
import se.brarafen.gdt.i_postenglobal.Description;
import se.brarafen.gdt.i_postenglobal.ExchangeFaultData;
import se.brarafen.gdt.i_postenglobal.StandardMessageFault;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.utils.sap.SAPSOAPFaultException;
import se.brarafen.utils.sap.SAPSoapFaultHandler;
import se.brarafen.utils.sap.SAPSoapFaultResponseError;
import se.brarafen.utils.soap.SAPHeaderField;
import se.brarafen.utils.soap.SAPHeadersHandler;
import se.brarafen.ws.materials.i_portal_ws.DTMaterialServiceGroupByIDAndDescriptionQuery;
import se.brarafen.ws.materials.i_portal_ws.DTMaterialServiceGroupByIDAndDescriptionResponse;
import se.brarafen.ws.materials.i_portal_ws.DTMaterialServiceGroupByIDAndDescriptionResponse.MaterialServiceGroup;
import se.brarafen.ws.materials.i_portal_ws.MaterialServiceGroupByIDAndDescriptionQueryOs;
import se.brarafen.ws.materials.i_portal_ws.P2StandardMessageFault;
import se.brarafen.ws.materials.i_portal_ws.XI07Dce405460A38D0A745B17A7F735736Service;

/**
 * Stateless session bean whose instances each hold their own port proxy; the strict pool caps the
 * number of live instances at 10.
 */
@Stateless
@Local (SapPostalServiceListConnectorLocal.class)

@PoolClass (value = org.jboss.ejb3.StrictMaxPool.class, maxSize = 10, timeout = 10000)
public class SapPostalServiceListConnectorBean
                                   implements SapPostalServiceListConnectorLocal
{
  // Configuration service read on every call, under the "SapDataService" section, for the endpoint
  // URL, user, password, timeout and the logging-detail flag.
  @EJB
  ConfigurationServiceRemoteI cs;

  private static final Logger log = Logger.getLogger(SapPostalServiceListConnectorBean.class);

  // Fallback credentials passed as defaults to the configuration lookups in
  // setBindingProviderProperties when no value is configured.
  private static final String SAP_USER_TEST = "sap_test_user";
  private static final String SAP_PASSWORD_TEST = "<SAP_PASSWORD>";

  // Timeout in seconds used when "sap_timeout" is not configured; setBindingProviderProperties
  // multiplies it by 1000, so 30 becomes 30000 milliseconds.
  private static final Integer DEFAULT_SAP_TIMEOUT_SECS = new Integer(30);

  // Configuration key for whether full query and response contents are passed to Utils.toString
  // for logging; it defaults to true when the key is absent.
  public static final String LOG_COLLECTION_DETAILS = "log_collection_details";
  public static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

  //severityCode:
  //1: OK
  //2: Warning
  //3: Error
  //4: Fatal

  private static final int SAP_OK = 1;
  // A log whose worst code is 2 lets the call continue, while 3 or 4 ends it with a functional
  // error; checkForErrorsInSAPLog applies these values.
  private static final int SAP_WARNING = 2;
  private static final int SAP_ERROR = 3;
  private static final int SAP_FATAL = 4;

  //TypeID prefixes and corresponding info:
  private static final String SAP_SPECIAL_ERROR_INITIAL_INFO = "Received error from SAP indicating: ";
  // Maps a typeID prefix to a message, filled in initialize. Any non-OK log item whose typeID
  // starts with one of these prefixes aborts the call with a technical FAILURE. The keys are
  // distinct three-character strings, so at most one can match a given typeID.
  private Map<String, String> errorTypeToErrorInfo;

  // Endpoint used only when "sap_materialservice_url" is missing from configuration; its query
  // string selects the sender service and the interface with its namespace.
  private static final String SAP_MATERIAL_SERVICE_TEST_ADDRESS =
                                "http://sap-test.example:50700/XISOAPAdapter/MessageServlet" +
                                "?senderParty=" +
                                "&senderService=" + "Srv_TComplaints" +
                                "&receiverParty=" +
                                "&receiverService=" +
                                "&interface=" + "MaterialServiceGroupByIDAndDescriptionQuery_os" +
                                "&interfaceNamespace=http://brarafen.se/ws/materials/i_portal_ws";

  // Created once in initialize and attached to the port's handler chain on each call by
  // setBindingProviderProperties.
  private Handler<?> sapHeaderHandler;

  // Port proxy shared by all calls to this bean instance; its request context is rewritten before
  // every SAP call.
  private MaterialServiceGroupByIDAndDescriptionQueryOs materialServiceOs;

  // Injected service used only in initialize to obtain the port.
  @WebServiceRef(wsdlLocation = "Srv_DComplaints_MaterialServiceGroupByIDAndDescriptionQuery_os.wsdl")
  private XI07Dce405460A38D0A745B17A7F735736Service xI07Dce405460A38D0A745B17A7F735736Service;

  
  // Container callback run once after injection. The prefix map, the port and the handler must all
  // be set before getSapPostalServiceList can run. A runtime failure is logged and rethrown so it
  // reaches the container rather than leaving a half-built instance.
  @PostConstruct
  public void initialize()
  {
    try
    {
      log.debug("Enters 'initialize'.");

      long startTime = System.currentTimeMillis();

      errorTypeToErrorInfo = new HashMap<String, String>();
      errorTypeToErrorInfo.put("021", "Got error from SAP incl. typeId = 021 : Inga material efterfrågades i import parametrar");
      errorTypeToErrorInfo.put("022", "Got error from SAP incl. typeId = 022 : Inga tjänstegrupper eller material kunde hämtas, kontrollera konfig");
      errorTypeToErrorInfo.put("023", "Got error from SAP incl. typeId = 023 : Konfigurerade material finns ej i material master");
      errorTypeToErrorInfo.put("024", "Got error from SAP incl. typeId = 024 : Konfigurerat material & finns ej i material master");

      setMaterialServiceOs(xI07Dce405460A38D0A745B17A7F735736Service.getHTTPPort());

      long endTime = System.currentTimeMillis();

      // Elapsed milliseconds divided by 1000. as a double, so 1500 ms logs as 1.5; this covers
      // building the map and getting the port, not creating the handler.
      log.info("Time for 'initialize' = " + (endTime-startTime)/1000. + " seconds.");

      sapHeaderHandler = new SAPHeadersHandler();
    }
    catch (RuntimeException rtExc)
    {
      log.error("Failed to initialize.", rtExc);
      throw rtExc;
    }
  }

  // Returns the mapped groups on success, or a response with FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM
  // status and its faults when the SAP log reports errors. Technical problems such as timeouts,
  // HTTP errors, SOAP faults or malformed answers are thrown as SapDataServiceTechnicalException
  // instead.
  public SapPostalServiceListResponse getSapPostalServiceList(SapPostalServiceListRequest request) throws SapDataServiceTechnicalException
  {
    SapPostalServiceListResponse sapPostalServiceListResponse = null;
    try
    {
      sapPostalServiceListResponse = new SapPostalServiceListResponse();

      // Locale.toString joins language and country, so "sv" and "SE" give "sv_SE", which is the
      // value later sent to SAP in the header.
      Locale locale = new Locale(request.getLanguage(), request.getCountry());

      //Set URL and user password for SAP call:
      setBindingProviderProperties();

      // Read once per call and reused for both the failure log and the response log.
      boolean logCollDetails = logCollectionDetails();

      // The query sets only the request-material flag, so it asks SAP for every service group
      // together with its materials; no group or material filter is given.
      DTMaterialServiceGroupByIDAndDescriptionQuery dTMaterialServiceGroupByIDAndDescriptionQuery = new DTMaterialServiceGroupByIDAndDescriptionQuery();
      DTMaterialServiceGroupByIDAndDescriptionQuery.MaterialServiceGroupByIDAndDescriptionQuery materialServiceGroupByIDAndDescriptionQuery = new DTMaterialServiceGroupByIDAndDescriptionQuery.MaterialServiceGroupByIDAndDescriptionQuery();
      materialServiceGroupByIDAndDescriptionQuery.setRequestMaterial(true);
      dTMaterialServiceGroupByIDAndDescriptionQuery.setMaterialServiceGroupByIDAndDescriptionQuery(materialServiceGroupByIDAndDescriptionQuery);

      //Put the locale in a header in the request:
      SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) getMaterialServiceOs(), SAPHeaderField.XHEADERNAME2, locale.toString());

      log.info("Calls 'materialServiceGroupByIDAndDescriptionQueryOs' with input = '" + Utils.toString(dTMaterialServiceGroupByIDAndDescriptionQuery) + "'.");

      DTMaterialServiceGroupByIDAndDescriptionResponse dTMaterialServiceGroupByIDAndDescriptionResponse = null;

      // The timer brackets only the SAP call, so the logged response time excludes setup and
      // mapping.
      long startTime = System.currentTimeMillis();
      try
      {
        dTMaterialServiceGroupByIDAndDescriptionResponse = getMaterialServiceOs().materialServiceGroupByIDAndDescriptionQueryOs(dTMaterialServiceGroupByIDAndDescriptionQuery);
      }
      catch (Throwable thr)
      {
        //handle P2StandardMessageFault & WebserviceException...
        log.error("Got throwable when making 'materialServiceGroupByIDAndDescriptionQueryOs' call, with parameter '" + Utils.toString(logCollDetails, dTMaterialServiceGroupByIDAndDescriptionQuery) + "', to SAP.", thr);
        // A failure of the call itself is logged with the query and then either becomes a
        // functional-error response or is rethrown by handleThrowable.
        return handleThrowable(thr);
      }
      long endTime = System.currentTimeMillis();

      // Converts the elapsed milliseconds to seconds in the same way as initialize.
      String msg = "Response from SAP ('materialServiceGroupByIDAndDescriptionQueryOs'): '" + Utils.toString(dTMaterialServiceGroupByIDAndDescriptionResponse, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = " + (endTime-startTime)/1000. + " seconds.";

      log.info(msg);

      //Check for possible errors from SAP...

      checkForGetSapPostalServiceListErrors(dTMaterialServiceGroupByIDAndDescriptionResponse);

      // Past the log check the response is known to be non-null and its log has at most warnings;
      // the severity the check returns is not used here.
      List<MaterialServiceGroup> materialServiceGroupList = dTMaterialServiceGroupByIDAndDescriptionResponse.getMaterialServiceGroup();

      // Each SAP group becomes one PostalServiceGroup, and each of its materials becomes one
      // PostalService, kept in SAP's order.
      ArrayList<PostalServiceGroup> postalServiceGroupList = new ArrayList<PostalServiceGroup>();

      for (MaterialServiceGroup materialServiceGroup : materialServiceGroupList)
      {
        List<MaterialServiceGroup.Description> descriptionList = materialServiceGroup.getDescription();

        PostalServiceGroup postalServiceGroup = new PostalServiceGroup();
        // Group descriptions are added keyed by language code, one per SAP description entry.
        for (int i=0; i<descriptionList.size(); i++)
        {
          Description description = descriptionList.get(i).getDescription();
          postalServiceGroup.addDescription(description.getLanguageCode(), description.getValue());
        }

        List<MaterialServiceGroup.Material> materialList = materialServiceGroup.getMaterial();

        ArrayList<PostalService> postalServiceList = new ArrayList<PostalService>();
        // Each material gets its descriptions by language and its SAP id taken from the internal
        // product id.
        for (int i=0; i<materialList.size(); i++)
        {
          PostalService postalService = new PostalService();
          DTMaterialServiceGroupByIDAndDescriptionResponse.MaterialServiceGroup.Material material = materialList.get(i);
          List<MaterialServiceGroup.Material.Description> materialDescriptionList = material.getDescription();
          for (int j=0; j<materialDescriptionList.size(); j++)
          {
            Description description = materialDescriptionList.get(j).getDescription();
            postalService.addDescription(description.getLanguageCode(), description.getValue());
          }
          DTProductInternalID internalId = material.getInternalId();
          // A material without an internal id throws here; the outer catch then maps that to
          // UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM through handleThrowable.
          postalService.setSapId(internalId.getValue());
          postalServiceList.add(postalService);
        }
        postalServiceGroup.setPostalServiceList(postalServiceList);
        postalServiceGroupList.add(postalServiceGroup);
      }
      sapPostalServiceListResponse.setPostalServiceGroupList(postalServiceGroupList);
    }
    catch (Throwable thr)
    {
      // Catches failures from setup, the log check and mapping. A
      // SapDataServiceInternalFunctionalException from the log check becomes the returned
      // response, while technical exceptions are rethrown unchanged.
      return handleThrowable(thr);
    }
    return sapPostalServiceListResponse;
  }

  // Rejects a null response as ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM, then lets
  // checkForErrorsInSAPLog decide on the log, which may itself be null.
  private int checkForGetSapPostalServiceListErrors(DTMaterialServiceGroupByIDAndDescriptionResponse dTMaterialServiceGroupByIDAndDescriptionResponse) throws SapDataServiceException
  {
    if (dTMaterialServiceGroupByIDAndDescriptionResponse == null)
    {
      String info = "Received null answer from SAP ('dTMaterialServiceGroupByIDAndDescriptionResponse').";
      throw new SapDataServiceTechnicalException(info, SapDataServiceTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
    }

    Log sapLog = dTMaterialServiceGroupByIDAndDescriptionResponse.getLog();

    return checkForErrorsInSAPLog(sapLog);
  }

  /**
   * Checks the SAP log for warnings and errors, used by checkForGetSapPostalServiceListErrors.
   * 
   * @param sapLog the log from SAP, may be null
   * @return the maximum severity code in the log
   * @throws SapDataServiceException if the log holds errors or is malformed
   */
  private int checkForErrorsInSAPLog(Log sapLog) throws SapDataServiceException
  {
    if (sapLog == null)
    {
      return SAP_OK;
    }
    
    // SAP reports the worst item severity as a string; null means nothing was reported and the
    // call counts as OK.
    String maximumLogItemSeverityCode = sapLog.getMaximumLogItemSeverityCode();
    log.info("maximumLogItemSeverityCode = '" + maximumLogItemSeverityCode + "'.");

    //No errors. Return ok:
    if (maximumLogItemSeverityCode == null)
    {
      return SAP_OK;
    }

    int maxLogItemSeverityCode;

    try
    {
      // A non-numeric value such as "E" cannot be compared with the severity constants, so it is
      // treated as a malformed answer.
      maxLogItemSeverityCode = Integer.parseInt(maximumLogItemSeverityCode);
    }
    catch (NumberFormatException nfExc)
    {
      String info = "maximumLogItemSeverityCode is not an integer ('" + maximumLogItemSeverityCode + "').";
      log.warn(info);
      throw new SapDataServiceTechnicalException(info, SapDataServiceTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
    }

    // A worst severity of 1 skips the item scan and returns 1 at once.
    if (maxLogItemSeverityCode != SAP_OK)
    {
      StringBuffer strBuf = new StringBuffer("maximumLogItemSeverityCode = " + maxLogItemSeverityCode + " (");
      // Throws a technical exception for any value outside 1 to 4, for example 5, before any item
      // is looked at.
      strBuf.append(convertSAPSeverityCodeToString(maxLogItemSeverityCode));
      strBuf.append(").");

      List<LogItem> listLogItems = sapLog.getItem();

      List<String> listTypeIDsWithError = new ArrayList<String>();

      CompositeFault compositeFault;
      // With no item list the summary still throws for errors, but with a null CompositeFault and
      // an empty typeID list.
      if (listLogItems != null)
      {
        compositeFault = new CompositeFault();

        //Loop through all log items, searching for errors:
        for (LogItem logItem : listLogItems)
        {
          String severityCode = logItem.getSeverityCode();
          log.info("SeverityCode = '" + severityCode + "'.");

          int sevCode;
          try
          {
            sevCode = Integer.parseInt(severityCode);
          }
          catch (NumberFormatException nfExc)
          {
            String info = "severityCode is not an integer ('" + severityCode + "').";
            log.warn(info);
            throw new SapDataServiceTechnicalException(info, SapDataServiceTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
          }

          // Only non-OK items are described in the summary; each item's code is also passed
          // through convertSAPSeverityCodeToString, so an unknown code aborts the scan here.
          if (sevCode != SAP_OK)
          {
            String typeID = logItem.getTypeID();
            strBuf.append("\nseverityCode = " + severityCode + ", typeID = '" + typeID + "' (");
            strBuf.append(convertSAPSeverityCodeToString(sevCode));
            strBuf.append(").");

            // Only codes 3 and 4 reach this point as non-warnings. Each one is recorded with its
            // typeID and as an ERROR_FROM_SAP fault for the functional exception.
            if (sevCode != SAP_WARNING)
            {
              listTypeIDsWithError.add(typeID);
              String faultMsg = "Error from SAP: severityCode = " + severityCode + ", typeID = '" + typeID + "'.";
              Fault fault = new Fault(null, FaultCode.ERROR_FROM_SAP, faultMsg);
              compositeFault.add(fault);
            }

            // The prefix check also runs for warnings. A warning whose typeID is "0231", for
            // example, throws the technical FAILURE at once, ahead of later items and of the
            // functional exception.
            if (typeID != null)
            {
              Set<String> sapTypeIdPrefixKeys = errorTypeToErrorInfo.keySet();

              for(String sapTypeIdPrefix : sapTypeIdPrefixKeys)
              {
                if (typeID.startsWith(sapTypeIdPrefix))
                {
                  String info = SAP_SPECIAL_ERROR_INITIAL_INFO + errorTypeToErrorInfo.get(sapTypeIdPrefix);
                  log.error(info);
                  throw new SapDataServiceTechnicalException(info, SapDataServiceTechnicalError.FAILURE);
                }
              }
            }
          }
        }
      }
      else
      {
        compositeFault = null;
      }

      log.info(strBuf.toString());

      // Throws the functional exception when the worst code is 3 or 4, or when any item had an
      // error. Example: a worst code of "2" with only warning items logs the summary and returns
      // 2, so the caller goes on to map the groups.
      if (maxLogItemSeverityCode != SAP_WARNING ||
          listTypeIDsWithError.size() > 0)
      {
        String info = "maxLogItemSeverityCode from SAP = " + maxLogItemSeverityCode + " (" + convertSAPSeverityCodeToString(maxLogItemSeverityCode) + ").";
        log.warn(info);

        SapDataServiceInternalFunctionalException sapDataServiceInternalFunctionalException =
                                                  new SapDataServiceInternalFunctionalException(info, compositeFault, listTypeIDsWithError);

        throw sapDataServiceInternalFunctionalException;
      }
    }
    // Reached only with 1 or 2, either with no log, no worst code, or warnings only.
    return maxLogItemSeverityCode;
  }


  // Maps the four SAP severity codes to labels; any other code is treated as a malformed answer
  // from SAP and thrown as a technical exception.
  private static String convertSAPSeverityCodeToString(int severityCode) throws SapDataServiceTechnicalException
  {
    if (severityCode == SAP_OK)
    {
      return "Ok";
    }
    else if (severityCode == SAP_WARNING)
    {
      return "Warning";
    }
    else if (severityCode == SAP_ERROR)
    {
      return "Error";
    }
    else if (severityCode == SAP_FATAL)
    {
      return "Fatal";
    }
    else
    {
      String info = "SeverityCode is unknown ('" + severityCode + "').";
      log.warn(info);
      throw new SapDataServiceTechnicalException(info, SapDataServiceTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
    }
  }

  // Tests run in order and the first match wins. A functional exception is the only case that
  // returns normally, and a technical exception is rethrown as is. Every other throwable is mapped
  // to a new technical exception with a matching error kind, logged and thrown.
  private static SapPostalServiceListResponse handleThrowable(Throwable thr) throws SapDataServiceTechnicalException
  {
    if (thr instanceof SapDataServiceInternalFunctionalException)
    {
      SapDataServiceInternalFunctionalException sapDataServiceInternalFunctionalException = (SapDataServiceInternalFunctionalException)thr;
      CompositeFault compositeFault = sapDataServiceInternalFunctionalException.getCompositeFault();
      SapPostalServiceListResponse sapPostalServiceListResponse = new SapPostalServiceListResponse(ResponseStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM, "Functional error from SAP", compositeFault);
      return sapPostalServiceListResponse;
    }

    if (thr instanceof SapDataServiceTechnicalException)
    {
      throw (SapDataServiceTechnicalException)thr;
    }

    SapDataServiceTechnicalException sapDataServiceTechnicalException;

    StandardMessageFault standardMessageFault = null;
    // SAP's declared fault: its fault text, when present, goes into the message, and the result is
    // INTERNAL_ERROR with the original kept as cause.
    if (thr instanceof P2StandardMessageFault)
    {
      P2StandardMessageFault p2StandardMessageFault = (P2StandardMessageFault)thr;

      standardMessageFault = p2StandardMessageFault.getFaultInfo();

      StringBuffer info = new StringBuffer("Got \"controlled\" SAP Exception. ");
      if (standardMessageFault != null)
      {
        ExchangeFaultData exchangeFaultData = standardMessageFault.getStandard();
        if (exchangeFaultData == null)
        {
          info.append("exchangeFaultData from SAP: '" + exchangeFaultData + "'.");
        }
        else
        {
          String faultText = exchangeFaultData.getFaultText();
          info.append("faultText from SAP: '" + faultText + "'.");
        }
      }
      else
      {
        info.append("standardMessageFault from SAP: '" + standardMessageFault + "'.");
      }
      log.error(info.toString());
      sapDataServiceTechnicalException = new SapDataServiceTechnicalException(thr, info.toString(), SapDataServiceTechnicalError.INTERNAL_ERROR);
    }
    else if (thr instanceof WSTimeoutException)
    {
      sapDataServiceTechnicalException = new SapDataServiceTechnicalException(SapDataServiceTechnicalError.TIMEOUT);
    }
    else if (thr instanceof SOAPFaultException)
    {
      // SAPSoapFaultHandler classifies the SOAP fault. Only the inconsistency and
      // unknown-communication kinds are translated; any other kind passes null as the error.
      SAPSOAPFaultException sAPSOAPFaultException = SAPSoapFaultHandler.handleSOAPFaultFromSAP((SOAPFaultException)thr);

      String errorExplanationMessage = sAPSOAPFaultException.getMessage();
      SAPSoapFaultResponseError sAPSoapFaultResponseError = sAPSOAPFaultException.getSAPSoapFaultResponseError();

      SapDataServiceTechnicalError sapDataServiceResponseError = null;
      if (SAPSoapFaultResponseError.INCONSITENCY_ERROR.equals(sAPSoapFaultResponseError))
      {
        sapDataServiceResponseError = SapDataServiceTechnicalError.INCONSITENCY_ERROR;
      }
      else if (SAPSoapFaultResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.equals(sAPSoapFaultResponseError))
      {
        sapDataServiceResponseError = SapDataServiceTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
      }

      sapDataServiceTechnicalException = new SapDataServiceTechnicalException(errorExplanationMessage, sapDataServiceResponseError);
    }
    else if (thr instanceof WebServiceException)
    {
      Throwable cause = thr.getCause();

      if (cause !=null && cause instanceof WSTimeoutException)
      {
        sapDataServiceTechnicalException = new SapDataServiceTechnicalException(SapDataServiceTechnicalError.TIMEOUT);
      }
      else if (thr instanceof HTTPException)
      {
        int status = ((HTTPException)thr).getStatusCode();
        // HTTP 500 or 503 means SAP failed internally; 400 and every other status map to an
        // unknown communication error.
        if (status == 500 ||
            status == 503)
        {
          sapDataServiceTechnicalException =new SapDataServiceTechnicalException(SapDataServiceTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
        }
        else if (status == 400)
        {
          sapDataServiceTechnicalException = new SapDataServiceTechnicalException(SapDataServiceTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
        }
        else
        {
          sapDataServiceTechnicalException = new SapDataServiceTechnicalException(SapDataServiceTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
        }
      }
      else
      {
        sapDataServiceTechnicalException = new SapDataServiceTechnicalException(SapDataServiceTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
      }
    }
    else if (thr instanceof IOException)
    {
      // Connection-level I/O failures outside the web service stack are reported as a failure to
      // reach SAP.
      sapDataServiceTechnicalException = new SapDataServiceTechnicalException(SapDataServiceTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
    }
    else
    {
      // Anything unrecognised keeps the original throwable as cause so its stack trace survives in
      // the log.
      sapDataServiceTechnicalException = new SapDataServiceTechnicalException(thr, SapDataServiceTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
    }
    log.warn("Will throw SapDataServiceException", sapDataServiceTechnicalException);
    throw sapDataServiceTechnicalException;
  }

  
  // Reads endpoint, user, password and timeout from configuration on every call, so configuration
  // changes apply to the next SAP call. It then writes them into the port's request context and
  // attaches the header handler.
  private void setBindingProviderProperties()
  {
    BindingProvider bindingProvider = (BindingProvider) getMaterialServiceOs();

    String sapAddress = cs.getString("SapDataService", "sap_materialservice_url", SAP_MATERIAL_SERVICE_TEST_ADDRESS);
    String sapUser = cs.getString("SapDataService", "sap_user", SAP_USER_TEST);
    String sapPassword = cs.getString("SapDataService", "sap_password", SAP_PASSWORD_TEST);
    int sapTimeOutSecs = cs.getInteger("SapDataService", "sap_timeout", DEFAULT_SAP_TIMEOUT_SECS);

    log.info("SAP DataService Service adress = '" + sapAddress + "'.");
    log.info("SAP user =                '" + sapUser + "'.");
    log.info("SAP password =            '********'.");
    log.info("SAP timeout (seconds) =   '" + sapTimeOutSecs + "'.");

    // Seconds are converted to milliseconds for the JBossWS timeout property, for example 30 to
    // 30000.
    Long sapTimeOutMilliSecs = new Long(sapTimeOutSecs*1000);

    try
    {
      // The first three keys are the standard JAX-WS endpoint-address, username and password
      // properties; org.jboss.ws.timeout is read by JBossWS.
      Map<String, Object> map = bindingProvider.getRequestContext();
      map.put("javax.xml.ws.service.endpoint.address", sapAddress);
      map.put("javax.xml.ws.security.auth.username", sapUser);
      map.put("javax.xml.ws.security.auth.password", sapPassword);
      map.put("org.jboss.ws.timeout", sapTimeOutMilliSecs);
    }
    catch (Throwable thr)
    {
      // The failure is only logged; execution continues to the handler setup and the SAP call.
      log.error("Failed to establish contact with SAP using address '" + sapAddress + "'.");
    }

    // Attaches the handler created in initialize on every call, before getSapPostalServiceList
    // adds the locale header.
    SOAPUtils.addHandlerToChain(bindingProvider, sapHeaderHandler);
  }

  // The port stored here must also implement BindingProvider, because setBindingProviderProperties
  // and the locale-header code both cast it.
  public void setMaterialServiceOs(MaterialServiceGroupByIDAndDescriptionQueryOs materialServiceOs)
  {
    this.materialServiceOs = materialServiceOs;
  }

  public MaterialServiceGroupByIDAndDescriptionQueryOs getMaterialServiceOs()
  {
    return materialServiceOs;
  }

  // Read on each call with LOG_COLLECTION_DETAILS_DEFAULT as fallback, so the logging detail can
  // be changed without touching the bean.
  private boolean logCollectionDetails()
  {
    return cs.getBoolean("SapDataService", LOG_COLLECTION_DETAILS, LOG_COLLECTION_DETAILS_DEFAULT);
  }

}

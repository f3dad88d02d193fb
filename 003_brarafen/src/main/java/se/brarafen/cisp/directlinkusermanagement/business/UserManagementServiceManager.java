package se.brarafen.cisp.directlinkusermanagement.business;

import static se.brarafen.cisp.directlinkusermanagement.business.AuthorityConstants.CentralStaff;
import static se.brarafen.cisp.directlinkusermanagement.business.AuthorityConstants.GlobalUserAdmin;
import static se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException.DlErrorSpec.EmailMissingContentError;
import static se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException.DlErrorSpec.EmailMissingRecipientsError;
import static se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException.DlErrorSpec.EmailMissingSubjectError;
import static se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException.DlErrorSpec.InvalidAuthorityData;
import static se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException.DlErrorSpec.InvalidTimUserData;
import static se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException.DlErrorSpec.SiteDoesNotExistError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.directlinkbusinessmanagement.api.WebStartKit;
import se.brarafen.cisp.directlinkbusinessmanagement.business.BusinessManagementServiceManagerRemoteI;
import se.brarafen.cisp.directlinkusermanagement.api.AuthorityData;
import se.brarafen.cisp.directlinkusermanagement.api.CountryData;
import se.brarafen.cisp.directlinkusermanagement.api.SiteData;
import se.brarafen.cisp.directlinkusermanagement.api.UserData;
import se.brarafen.cisp.directlinkusermanagement.api.UserStatus;
import se.brarafen.cisp.directlinkusermanagement.api.request.AddUserRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.DeleteUserRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.LocalSiteTimeRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.SubmitEmailRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.UpdateUserRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.UserListRequest;
import se.brarafen.cisp.directlinkusermanagement.api.response.AddUserResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.AuthorityListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.CountryListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.CustomerListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.DeleteUserResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.LocalSiteTimeResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.Response;
import se.brarafen.cisp.directlinkusermanagement.api.response.SiteListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.SubmitEmailResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.UpdateUserResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.UserListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.UserStatusResponse;
import se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException;
import se.brarafen.cisp.directlinkusermanagement.exception.DirectLinkUserManagementException.DlErrorSpec;
import se.brarafen.cisp.directlinkusermanagement.util.PasswordGenerator;
import se.brarafen.directlinkusermanagement.model.Authority;
import se.brarafen.directlinkusermanagement.model.Country;
import se.brarafen.directlinkusermanagement.model.DLListUser;
import se.brarafen.directlinkusermanagement.model.DLSite;
import se.brarafen.directlinkusermanagement.model.Users;
import se.brarafen.directlinkusermanagement.persistence.DirectLinkPersistenceManagerLocalI;
import se.brarafen.service.bdbservice.business.BDBServiceRemoteI;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;
import se.brarafen.service.timservice.api.TIMException;
import se.brarafen.service.timservice.api.User;
import se.brarafen.service.timservice.business.ITIMCommunicatorRemoteI;

/**
 * Business logic for Direct Link user management.
 *
 */
@Stateless
@Local(UserManagementServiceManagerLocalI.class)
@Remote(UserManagementServiceManagerRemoteI.class)
public class UserManagementServiceManager implements
        UserManagementServiceManagerLocalI {

    private static final Logger log = Logger.getLogger(UserManagementServiceManager.class);
	
	/**
	 * Formats the wall-clock timestamps in the start and finish log lines around each remote call.
	 * It is an instance field, so it is shared by the calls that one bean instance serves.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss.S");

    /**
     * Container-injected configuration service; every settings getter at the end of the class
     * reads through it on each call, so this bean caches no setting.
     */
    @EJB(name = "ejb/configurationService")
    protected ConfigurationServiceRemoteI           configurationService;

    /**
     * Used only by isCentralStaff and isGlobalUser, to ask whether a user holds a named authority.
     */
    @EJB(name = "ejb/BDBService")
    protected BDBServiceRemoteI                     bdb;

    /**
     * Persistence facade for users, customers, sites, countries and authorities. Its failures are
     * mostly rewrapped as BdbServiceError; deleteUser rewraps them as BmsServiceError.
     */
    @EJB(name = "ejb/DirectLinkPersistenceManager")
    protected DirectLinkPersistenceManagerLocalI    persistenceManager;

    /**
     * Identity service called with the configured admin credentials to create, edit, look up,
     * activate and inactivate users and to set passwords.
     */
    @EJB(name = "ejb/TIMService")
    protected ITIMCommunicatorRemoteI               tim;

    /**
     * Business management service: opens sessions by customer number, site id or URL, and supplies
     * customer names, customer lists and the web start kit that holds the welcome-mail template.
     */
    @EJB(name = "ejb/DirectLinkBusinessManagement")
    protected BusinessManagementServiceManagerRemoteI bms;

    /**
     * Mail service used by the welcome mail and by submitEmail; unlike the other references, it is
     * injected without an explicit name.
     */
    @EJB
    private MailServiceRemoteI                      mail;

    /**
     * Finds the user by e-mail or creates them in TIM, rejects a second link to the same customer,
     * links the customer, stores the requested authorities, resolves customer names through BMS
     * and sends the welcome mail, in that order. Earlier steps are not undone here when a later
     * one fails. For example, a mail failure leaves the link and the authorities stored while the
     * response reports Exception.
     */
    @Override
    public AddUserResponse addUser(AddUserRequest addUserRequest) {

        try {
            // Rejects a request with no authorities before any remote call is made. getUser(),
            // getSiteData() and getCustomerData() are dereferenced throughout without null checks.
            if (addUserRequest.getUser().getAuthorityData() == null
                    || addUserRequest.getUser().getAuthorityData().size() == 0) { throw new DirectLinkUserManagementException(
                    InvalidAuthorityData); }

            // The admin credentials are read once and reused for both TIM calls below.
            String adminUserId = getTimAdminUserId();
            String adminPassword = getTimAdminPassword();
            AddUserResponse response = new AddUserResponse();
            // Captures the caller's requested authority list now, before setAuthorityData further
            // down replaces the user's list with the fixed DirectLinkUser authority. The welcome
            // mail's user-guide lines rely on this earlier reference.
            List<AuthorityData> authorities = addUserRequest.getUser()
                    .getAuthorityData();
            // Starts as the configured masked value. It is replaced by a generated password only
            // when the user is new, so an existing user's welcome mail shows the masked text in
            // place of a password.
            String password = getDirectLinkUserMaskedPassword();
            // Same list reference as authorities; it feeds the authority rows stored for this
            // customer.
            List<AuthorityData> orgAuthorities = addUserRequest.getUser()
                    .getAuthorityData();
            // Site id as a string, passed later to open the BMS site session that supplies the
            // welcome-mail template.
            String siteId = addUserRequest.getSiteData().getId().toString();
            /*
             * verify if user exist
             */
            String existingUserId = null;
            try {
                // A null result means no user with this e-mail exists yet. Any lookup failure
                // becomes BdbServiceError and ends the call with an Exception response.
                existingUserId = persistenceManager
                        .getUserForEmail(addUserRequest.getUser().geteMail());
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }

            if (existingUserId == null) {
                /*
                 * create user (if user doesn't exist), set a generated
                 * password and wait until the user is available in bdb
                 */

                TIMUserAdapter ua = new TIMUserAdapter();

                // The TIM account gets one fixed DirectLinkUser authority instead of the requested
                // ones; the requested authorities are stored per customer in persistence further
                // down. setAuthorityData changes the request's own UserData, which is what the
                // adapter then converts.
                List<AuthorityData> adAuthorities = new ArrayList<AuthorityData>();
                adAuthorities.add(new AuthorityData(98L, "DirectLinkUser",
                        new Date(), "SECAPP_6"));
                addUserRequest.getUser().setAuthorityData(adAuthorities);
                User timUser = ua.createTIMUser(addUserRequest.getUser());

                // dlCreateUser takes customer numbers as an array; this call passes exactly one,
                // the request's customer.
                String[] customerId = new String[1];
                String requestId = null;

                // Call TIM service for creating the user
                try {
                    customerId[0] = addUserRequest.getCustomerData()
                            .getCustomerNumber();
                    String service = "tim.dlCreateUser";
        			long timeStart = System.currentTimeMillis();
        			log.info(service + " start: " + sdf.format(new Date()));
                    // The returned TIM request id goes into the response. A TIMException here
                    // aborts the add before any password is set or any link is made.
                    requestId = tim.dlCreateUser(adminUserId, adminPassword, timUser, customerId);
        			// Logs the duration both in whole seconds and in milliseconds. The seconds
        			// figure uses integer division, so 1999 ms shows as 1s. currentTimeMillis is
        			// read twice, so the two figures can differ slightly.
        			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
        			
                    
                } catch (TIMException e) {
                    log.error("Error calling timService dlCreateUser");
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.TimServiceError, e.getMessage());
                }

                response.setRequestId(requestId);

                // generate password
                password = PasswordGenerator.generatePassword();
                // set password to user
                try {
                    log.info("Changing password");
                    String service = "tim.systemChangePassword";
        			long timeStart = System.currentTimeMillis();
        			log.info(service + " start: " + sdf.format(new Date()));
                    // Sets the generated password with the e-mail as the TIM user id, right after
                    // creation. The same plain value is later written into the welcome mail.
                    tim.systemChangePassword(adminUserId, adminPassword, addUserRequest.getUser().geteMail(), password);
        			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
        			
                } catch (TIMException e) {
                    log.error("Error calling timService systemChangePassword");
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.TimServiceError, e.getMessage());
                }

                // wait for user to be in bdb database
                try {
                    // Re-reads the new user's id by e-mail, so existingUserId holds the id that
                    // the link and authority steps below use.
                    existingUserId = persistenceManager
                            .waitAndGetUserIdByEmail(addUserRequest.getUser()
                                    .geteMail());
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
            }
            /*
             * reject if the user is already linked to this customer
             */
            List<String> customerNumbers = null;
            try {
                // Reads the customer numbers already linked to the user, passing null as the site
                // argument. The returned list is reused below: first for the duplicate check, then
                // extended with the new customer for the welcome mail.
                customerNumbers = persistenceManager
                        .getCustomerIdListForUserAndSite(existingUserId, null);
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }

            // The comparison ignores case. For example, with an existing number "abc123", a
            // request for "ABC123" is rejected as UserAlreadyAddedForCustomer before anything is
            // linked.
            for (String customerId : customerNumbers) {
                if (customerId.equalsIgnoreCase(addUserRequest
                        .getCustomerData().getCustomerNumber())) { // already added
                                                                   // for this
                                                                   // customer

                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.UserAlreadyAddedForCustomer,
                            "cutomer number: "
                                    + addUserRequest.getCustomerData()
                                            .getCustomerNumber());
                }
            }

            // linkProvisionedUser
            log.info("Trying to link to provisioned user: "
                    + addUserRequest.getSiteData().getId()
                    + " "
                    + addUserRequest.getUser().geteMail()
                    + " "
                    + addUserRequest.getCustomerData().getCustomerNumber());
            try {
                // Links the user to the request's customer at the request's site. This runs before
                // the authority list for the same user and customer is written.
                persistenceManager.addCustomerForUser(addUserRequest
                        .getSiteData().getId().longValue(), existingUserId,
                        addUserRequest.getCustomerData().getCustomerNumber());
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }
            log.info("Linked to provisioned user: "
                    + addUserRequest.getSiteData().getId()
                    + " "
                    + addUserRequest.getUser().geteMail()
                    + " "
                    + addUserRequest.getCustomerData().getCustomerNumber());

            /*
             * set authorities to customer for user
             */
            List<Authority> authorityList = new ArrayList<Authority>();

            for (AuthorityData localAuthority : orgAuthorities) {
                // Each requested authority becomes a persistence Authority stamped with the
                // current time and the configured user stamp. The stamp getter queries
                // configuration once per authority.
                Authority bdbAuthorityData = new Authority(
                        localAuthority.getAuthorityId(),
                        localAuthority.getAuthorityName(), new Date(),
                        getAuthUserStamp());
                authorityList.add(bdbAuthorityData);
            }

            try {
                // Stores the requested authorities under this user and customer number pair.
                persistenceManager.setAuthorityListForCustomer(existingUserId,
                        addUserRequest.getCustomerData().getCustomerNumber(),
                        authorityList);
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }

            // Appends the new customer to the already-linked numbers, so the welcome mail lists
            // every customer the user now belongs to.
            customerNumbers.add(addUserRequest.getCustomerData()
                    .getCustomerNumber());
            // Caches one BMS session per three-character customer-number prefix, so customers that
            // share a prefix reuse a single connect.
            Map<String, String> sessionIdMap = new HashMap<String, String>();
            List<Customer> customers = new ArrayList<Customer>();
            for (String customerNumber : customerNumbers) {
                String sessionId = null;
                // Example: "1230001" and "1230002" share the key "123" and cause one bms.connect,
                // while "4560001" opens a second session. substring(0, 3) needs at least three
                // characters.
                String key = customerNumber.substring(0, 3);
                sessionId = sessionIdMap.get(key);

                if (sessionId == null) {
                    try {
                        String service = "call bms.connect";
            			long timeStart = System.currentTimeMillis();
            			log.info(service + " start: " + sdf.format(new Date()));
                        // The session is opened with the first customer number seen for the
                        // prefix; later customers with the same prefix use that session.
                        sessionId = bms.connect(customerNumber);
            			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
            			
                    } catch (Exception e) {
                        throw new DirectLinkUserManagementException(
                                DlErrorSpec.BmsServiceError, e.getMessage());
                    }
                    sessionIdMap.put(key, sessionId);
                }
                try {
                    String service = "bms.getCustomerName";
        			long timeStart = System.currentTimeMillis();
        			log.info(service + " start: " + sdf.format(new Date()));
                    // One getCustomerName call per customer. Any BMS failure aborts the add after
                    // the link and the authorities have already been stored.
                    String customerName = bms.getCustomerName(sessionId,
                            customerNumber);
        			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
        			
                    Customer customer = new Customer(customerNumber,
                            customerName);
                    customers.add(customer);
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BmsServiceError, e.getMessage());
                }
            }
            /*
             * create welcome email
             */
            List<DLSite> siteList = null;
            try {
                // All sites are loaded so the welcome mail can map customer-number prefixes to
                // country names.
                siteList = persistenceManager.getAllSites();
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }
            try {
                // A MailServiceException becomes SendMailError. A
                // DirectLinkUserManagementException from the template retrieval reaches the outer
                // handler unchanged.
                createAndSendWelcomeEmail(siteId, existingUserId, addUserRequest
                        .getUser().geteMail(), addUserRequest.getUser()
                        .getFirstName(), password, siteList, customers,
                        authorities);
            } catch (MailServiceException e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.SendMailError, e.getMessage());
            }
            // Only the TIM request id is filled in on success; when the user already existed, it
            // is not set.
            return response;
        } catch (DirectLinkUserManagementException e) {
            // Every DirectLinkUserManagementException in this method ends here and is returned as
            // an Exception-status response instead of being thrown.
            log.error("Exception encountered: " + e.getMessage() +
            		". in method addUser()");
            return new AddUserResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Builds the plain-text welcome mail from the site's BMS web start kit. The placeholders in
     * the kit's message are filled with the user's name, e-mail, password, a customer table and
     * user-guide lines. The mail is then sent to the user, with an optional configured blind copy.
     */
    private void createAndSendWelcomeEmail(String siteId, String userId,
            String userEmail, String firstName, String password,
            List<DLSite> siteData, List<Customer> customers,
            List<AuthorityData> authorities) throws MailServiceException,
            DirectLinkUserManagementException {
        // The mail has a single plain-text body part.
        MailBodyContent[] mailBodyContent = new MailBodyContent[1];
        List<String> to = new ArrayList<String>();
        to.add(userEmail);
        List<String> bcc = new ArrayList<String>();

        // Reads the bcc setting up to three times. A null or empty value disables the blind copy
        // by passing bcc as null.
        if (getBccWelcomeEmail() != null && !getBccWelcomeEmail().isEmpty()) {
            bcc.add(getBccWelcomeEmail());
        } else {
            bcc = null;
        }

        // First pass: maps each site id, as a string, to its country name and finds the longest
        // country name, which sets the column width of the customer table. Every site needs a
        // non-null country and country name.
        int maxLength = 0;
        Map<String, String> siteMap = new HashMap<String, String>();
        for (DLSite site : siteData) {
            siteMap.put(site.getId().toString(), site.getCountry()
                    .getCountryName());
            if (site.getCountry().getCountryName().length() > maxLength) {
                maxLength = site.getCountry().getCountryName().length();
            }
        }
        // Source for the padding. The longest country name plus two must not exceed this string's
        // length, or substring throws.
        String spaces = "                                                                         ";
        StringBuilder customerInfo = new StringBuilder();
        // A null or empty customer list gives an empty table. Customers with a null number or name
        // are skipped.
        if (customers != null && !customers.isEmpty()) {
            for (Customer customer : customers) {
                if (customer.customerNumber != null
                        && customer.customerName != null) {
                    // The first three characters of the customer number are looked up as a site
                    // id, so a customer's prefix must match a loaded site's id. Example: with
                    // maxLength 7 (Denmark), Norway (6) gets 7 - 6 + 2 = 3 spaces and Denmark gets
                    // 2, so the customer names start in the same column.
                    String countryId = customer.customerNumber.substring(0, 3);
                    String countryName = siteMap.get(countryId);
                    customerInfo.append("Direct Link ")
                            .append(countryName)
                            .append(spaces.substring(0,
                                    maxLength - countryName.length() + 2))
                            .append(customer.customerName).append(" (")
                            .append(customer.customerNumber).append(")")
                            .append("\n");
                }
            }
        }
        StringBuilder userGuides = new StringBuilder();

        // Writes one entry per requested authority: configured URL, then authority name, then
        // configured extension. With the default extension ending in a newline, authority
        // "Reports" gives URL + "Reports.pdf" on its own line.
        for (AuthorityData authohorityData : authorities) {
            // create name for user guide based on authority name
            userGuides.append(getUserGuideUrl())
                    .append(authohorityData.getAuthorityName())
                    .append(getUserGuideNameExtension());
        }

        /*
         * get mail template from service bms
         */
        String invitationText = null;
        String sessionId = null;
        WebStartKit webStartKit = null;
        try {
        	String service = "bms.connectToSite";
			long timeStart = System.currentTimeMillis();
			log.info(service + " start: " + sdf.format(new Date()));

            // The site session is opened first because getWebStartKit needs its session id.
            sessionId = bms.connectToSite(siteId);

			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
			
			service = "bms.getWebStartKit";
			timeStart = System.currentTimeMillis();
			log.info(service + " start: " + sdf.format(new Date()));

            webStartKit = bms.getWebStartKit(siteId, sessionId);

			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");

            // Any failure in this block, including a null kit at getMailMessage, is logged and
            // wrapped as BmsServiceError.
            invitationText = webStartKit.getMailMessage();
        } catch (Exception e) {
            log.error("Exception encountered: " +
            	    DlErrorSpec.BmsServiceError.getErrorMesssage() +
            	    ". caused by: " + e.getMessage() +
            	    ". in method createAndSendWelcomeEmail()");
            throw new DirectLinkUserManagementException(
                    DlErrorSpec.BmsServiceError, e.getMessage());
        }
        // A kit without a mail message is reported as its own error, NullInvitationalTextError.
        if (invitationText == null) {
            log.error("Exception encountered: " +
            		DlErrorSpec.NullInvitationalTextError.getErrorMesssage() +
            		". in method createAndSendWelcomeEmail()");
            throw new DirectLinkUserManagementException(
                    DlErrorSpec.NullInvitationalTextError);

        }
        // String.replace replaces every occurrence of each {name} placeholder. It throws
        // NullPointerException on a null replacement, so first name, e-mail, password and both
        // representative fields must be non-null.
        invitationText = invitationText.replace("{" + "userName" + "}",
                firstName);
        invitationText = invitationText.replace("{" + "userEmail" + "}",
                userEmail);
        invitationText = invitationText.replace("{" + "password" + "}",
                password);
        invitationText = invitationText.replace("{" + "customerInfo" + "}",
                customerInfo.toString());
        invitationText = invitationText.replace("{" + "userGuides" + "}",
                userGuides.toString());
        // The representative's name and e-mail come from the same kit as the template.
        invitationText = invitationText.replace("{"
                + "customerRepresentativeName" + "}",
                webStartKit.getCustomerRepName());
        invitationText = invitationText.replace("{"
                + "customerRepresentativeEmail" + "}",
                webStartKit.getCustomerRepEmail());

        mailBodyContent[0] = new MailBodyContent(invitationText,
                "text/plain; charset=\"utf-8\"");

        log.info("Sending welcome mail to: " + userEmail);
        // Sent from the configured no-reply address with the kit's subject. The cc argument and
        // the two trailing arguments are passed as null.
        mail.sendMail(getDirectLinkNoReplyEmail(), to, null, bcc,
                webStartKit.getMailSubject(), mailBodyContent, null, null);
    }

    /**
     * Removes the user's link to one customer in persistence; this method makes no TIM call. A
     * persistence failure is reported as BmsServiceError.
     */
    @Override
    public DeleteUserResponse deleteUser(DeleteUserRequest deleteUserRequest) {
        try {
            try {
                log.debug("inspecting deleteUserRequest |Userid: "
                        + deleteUserRequest.getUserData().getUserId()
                        + "| CustomerNumber: "
                        + deleteUserRequest.getCustomerData()
                                .getCustomerNumber());

                persistenceManager.removeCustomerForUser(deleteUserRequest
                        .getUserData().getUserId(), deleteUserRequest
                        .getCustomerData().getCustomerNumber());
                
                log.debug("finish calling removeCustomerForUser");
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DirectLinkUserManagementException.DlErrorSpec.BmsServiceError,
                        e.getMessage());
            }
            return new DeleteUserResponse();
        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " + e.getMessage() +
            		". in method deleteUser()");
            return new DeleteUserResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Returns true when persistence counts at least one linked customer for the user, with null as
     * the site argument. Exceptions from the count are not caught here.
     */
    @Override
    public boolean isUserAllowedForDirectLinkWeb(String userId) {
        boolean allowed = false;
        if (persistenceManager.getCustomerCountForUser(userId, null) != 0) {
            allowed = true;
        }
        return allowed;
    }

    /**
     * Ignores the request and returns the server's current time.
     */
    @Override
    public LocalSiteTimeResponse getLocalTime(
            LocalSiteTimeRequest localSiteTimeRequest) {
        return new LocalSiteTimeResponse(new Date());
    }

    /**
     * Converts the requested data to a TIM user and loads the current TIM record by e-mail. It
     * then writes the requested authorities to persistence for the first customer and edits the
     * TIM record, keeping the old global id and TIM authorities. Success returns the TIM request
     * id.
     */
    @Override
    public UpdateUserResponse updateUser(UpdateUserRequest updateUserRequest) {
        try {

            String adminUserId = getTimAdminUserId();
            String adminPassword = getTimAdminPassword();

            UserData orgUser = updateUserRequest.getUser();
            TIMUserAdapter userAdapter = new TIMUserAdapter();
            // Converted before the lookup; only the erglobalid and the authorities are later
            // copied into it from the current TIM record.
            User updatedUser = userAdapter.createTIMUser(orgUser);

            User oldTimUser = null;
            log.debug("--got updated user data---");
            log.debug(updatedUser.toString());
            log.debug("--end user data---");
            try {
                String service = "tim.getUserByUserid";
    			long timeStart = System.currentTimeMillis();
    			log.info(service + " start: " + sdf.format(new Date()));
                // Looks up the current TIM record with the e-mail as user id and false as the last
                // argument.
                oldTimUser = tim.getUserByUserid(adminUserId, adminPassword,
                        updateUserRequest.getUser().geteMail(), false);
    			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
    			
            } catch (TIMException e) {
                log.error("Error calling timService getUserByUserid");
                throw new DirectLinkUserManagementException(
                        DirectLinkUserManagementException.DlErrorSpec.TimServiceError,
                        e.getMessage());
            }
            if (oldTimUser != null) {
                log.debug("--got old user data---");
                log.debug(oldTimUser.toString());
                log.debug("--end old data---");
            } else {
                log.error("updateUser(). Unable to retrieve OldTimuser for update using email: "
                        + updateUserRequest.getUser().geteMail());
            }

            // The edit needs the old record's global id and authority list. A missing record, id
            // or list fails with InvalidTimUserData before anything is written.
            if (oldTimUser == null || oldTimUser.getErglobalid() == null
                    || oldTimUser.getAuthorities() == null) {
                throw new DirectLinkUserManagementException(
                        InvalidTimUserData);

            }

            List<String> customerNumbers = updateUserRequest.getUser()
                    .getCustomerNumber();

            /*
             * for first customer number, update the authorities
             */
            if (oldTimUser != null && customerNumbers != null && customerNumbers.size() > 0) {

                List<AuthorityData> authorityDataList = orgUser
                        .getAuthorityData();

                List<Authority> target = new ArrayList<Authority>();
                for (AuthorityData authorityData : authorityDataList) {
                    target.add(new Authority(authorityData.getAuthorityId(),
                            authorityData.getAuthorityName(), new Date(),
                            getAuthUserStamp()));
                }
                String customerId = customerNumbers.get(0);
                try {
                    // Written before the TIM edit; if dlEditUser fails afterwards, this method
                    // does not undo the change.
                    persistenceManager.setAuthorityListForCustomer(
                            oldTimUser.getUserid(), customerId, target);
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
            }

            log.debug("about to set ErGlobalid and Authorities...");
            // Carrying over the old global id and authorities means the TIM edit changes profile
            // data only; the requested authorities reach persistence alone.
            updatedUser.setErglobalid(oldTimUser.getErglobalid());
            updatedUser.setAuthorities(oldTimUser.getAuthorities());
            String requestId = null;

            try {
                String service = "tim.dlEditUser";
    			long timeStart = System.currentTimeMillis();
    			log.info(service + " start: " + sdf.format(new Date()));
                
                requestId = tim.dlEditUser(adminUserId, adminPassword,
                        updatedUser, oldTimUser);
    			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
    			
            } catch (TIMException e) {
                log.error("Error calling timService dlEditUser");
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.TimServiceError, e.getMessage());
            }

            // A null request id counts as a TIM failure even when no exception was thrown.
            if (requestId == null) {
                log.error("Error calling timService dlEditUser");
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.TimServiceError, "returned requestId is null");
            }
            log.debug("response from tim.dlEditUser. requestId: " + requestId);
            return new UpdateUserResponse(requestId);
        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " + e.getMessage() +
            		". in method updateUser()");
            return new UpdateUserResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Resolves the site's BMS URL and session, then fetches the customer list, restricted to the
     * caller's linked customers unless the caller is a global admin or central staff. The BMS
     * result is returned as raw bytes.
     */
    @Override
    public CustomerListResponse getCustomerList(String userId, SiteData siteData) {
        try {
            String sessionId = null;
            String connectionUrl = null;
            BMSConnection bmsConnection;
            try {
                // Any failure while resolving or connecting, including a persistence failure, is
                // rewrapped here as BmsServiceError.
                bmsConnection = connectToBMSSite(siteData);
            } catch (DirectLinkUserManagementException e) {
                throw new DirectLinkUserManagementException(
                        DirectLinkUserManagementException.DlErrorSpec.BmsServiceError,
                        e.getMessage());
            }
            // A null connection means no site matched the id or the site has no URL. A null
            // session is reported with the same error.
            if (bmsConnection == null) { throw new DirectLinkUserManagementException(
                    SiteDoesNotExistError); }
            connectionUrl = bmsConnection.getUrl();
            sessionId = bmsConnection.getSession();
            if (sessionId == null) { throw new DirectLinkUserManagementException(
                    SiteDoesNotExistError); }

            byte[] bmsCustomerList = null;
            // Callers without global-admin or central-staff authority get only the customer ids
            // linked to them for this site. Privileged callers use the two-argument call, which
            // carries no id filter.
            if (!(isGlobalUser(userId)) && !(isCentralStaff(userId))) {
                List<String> customerIds = null;
                try {
                    customerIds = persistenceManager
                            .getCustomerIdListForUserAndSite(userId,
                                    siteData.getId());
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
                try {
                    String service = "bms.getCustomerList";
        			long timeStart = System.currentTimeMillis();
        			log.info(service + " start: " + sdf.format(new Date()));
                    bmsCustomerList = bms.getCustomerList(connectionUrl,
                            sessionId, customerIds);
        			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
        			
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BmsServiceError, e.getMessage());
                }
            } else {
                try {
                    String service = "bms.getCustomerList";
        			long timeStart = System.currentTimeMillis();
        			log.info(service + " start: " + sdf.format(new Date()));

                    bmsCustomerList = bms.getCustomerList(connectionUrl,
                            sessionId);
        			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BmsServiceError, e.getMessage());
                }
            }
            CustomerListResponse customerListResponse = new CustomerListResponse();
            // The BMS list is passed through as a byte array without decoding.
            customerListResponse.setBMSCustomerList(bmsCustomerList);

            return customerListResponse;
        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " + e.getMessage() +
            		". in method getCustomerList()");
            return new CustomerListResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * A null, empty or literal "User" id, or a privileged one, gets all sites; any other user gets
     * their own sites. The string tests come first, so bdb is queried only for the remaining ids.
     */
    @Override
    public SiteListResponse getSiteList(String userId) {
        try {
            log.info("UserId: " + userId);
            List<DLSite> siteList = null;
            if (userId == null || userId.length() == 0 || "User".equals(userId)
                    || isGlobalUser(userId) || isCentralStaff(userId)) {
                try {
                    siteList = persistenceManager.getAllSites();
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
            } else {
                try {
                    siteList = persistenceManager.getSiteListForUser(userId);
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
            }
            List<SiteData> target = new ArrayList<SiteData>();
            // Each site becomes SiteData with its id, country name and contact e-mail;
            // site.getCountry() must be non-null.
            for (DLSite site : siteList) {
                log.info("Added: " + site.getId());
                SiteData data = new SiteData(site.getId(), site.getCountry()
                        .getCountryName(), site.getContactEmail());
                target.add(data);
            }
            SiteListResponse siteListResponse = new SiteListResponse();
            siteListResponse.setSiteList(target);
            return siteListResponse;
        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " + e.getMessage() +
            		". in method getSiteList)");
            return new SiteListResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Uses the same caller selection as getSiteList, applied to countries.
     */
    @Override
    public CountryListResponse getCountryList(String userId) {

        try {
            List<Country> countryList = null;

            if (userId == null || userId.length() == 0 || "User".equals(userId)
                    || isGlobalUser(userId) || isCentralStaff(userId)) {

                try {
                    countryList = persistenceManager.getAllCountries();
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
            } else {
                try {
                    countryList = persistenceManager
                            .getCountryListForUser(userId);
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
            }

            List<CountryData> target = new ArrayList<CountryData>();
            for (Country country : countryList) {

                // Copies id, name and ISO code into the API type and logs each added country.
                CountryData data = new CountryData(country.getId(),
                        country.getCountryName(), country.getCountryIsoCode());
                target.add(data);
                log.info("Added country:  [" + country.getId() + "] "
                        + country.getCountryName());
            }
            CountryListResponse countryListResponse = new CountryListResponse();
            countryListResponse.setCountryList(target);
            return countryListResponse;
        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " +
            		e.getMessage()+
            		". in method getCountryList()");
            return new CountryListResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Loads the users linked to the request's customer and converts them through BDBUserAdapter.
     */
    @Override
    public UserListResponse getUserList(UserListRequest userListRequest,
            String userId) {
        try {

            List<UserData> target = null;
            String customerId = userListRequest.getCustomerData()
                    .getCustomerNumber();
            List<DLListUser> userDataList = null;
            try {
                userDataList = persistenceManager
                        .getUserListForCustomer(customerId);
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }
            BDBUserAdapter adapter = new BDBUserAdapter();

            // Non-privileged callers pass their own id as the adapter's third argument; privileged
            // callers pass null.
            if (!isGlobalUser(userId) && !isCentralStaff(userId)) {
                target = adapter.createUser(userDataList, customerId, userId);
            } else {
                target = adapter.createUser(userDataList, customerId, null);
            }

            UserListResponse userListResponse = new UserListResponse();
            userListResponse.setUserListData(target);
            return userListResponse;

        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " +
            		e.getMessage()+
            		". in method getUserList()");
            return new UserListResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Finds the site's URL among all sites and opens a BMS session on it. Returns null when no
     * site matches, so the caller decides how to report a missing site.
     */
    private BMSConnection connectToBMSSite(SiteData siteData)
            throws DirectLinkUserManagementException {

        String siteUrl = null;
        List<DLSite> sites = null;
        try {
            sites = persistenceManager.getAllSites();
        } catch (Exception e) {
            log.error("Exception encountered: " +
            		DlErrorSpec.BdbServiceError.getErrorMesssage() +
            		". caused by: " + e.getMessage() +
            		". in method connectToBMSSite()");
            throw new DirectLinkUserManagementException(
                    DirectLinkUserManagementException.DlErrorSpec.BdbServiceError,
                    e.getMessage());
        }

        // Linear search by id with equals. The first matching site's URL is used and the rest are
        // skipped.
        for (DLSite site : sites) {

            if (site.getId().equals(siteData.getId())) {
                log.info("URL found for Site: " + site.getId() + " Country: "
                        + site.getCountry().getCountryName() + " URL: "
                        + site.getUrl());
                siteUrl = site.getUrl();
                break;
            }
        }
        // Without a match, siteUrl stays null and the method returns null. A matching site with a
        // null URL ends the same way.
        if (siteUrl != null) {
            String sessionId = null;
            try {
                String service = "bms.connectWithUrl";
    			long timeStart = System.currentTimeMillis();
    			log.info(service + " start: " + sdf.format(new Date()));
                sessionId = bms.connectWithUrl(siteUrl);
    			log.info(service + " finished: "+sdf.format(new Date())+". duration: " + ((System.currentTimeMillis()-timeStart)/1000)+"s / " +(System.currentTimeMillis()-timeStart)+"ms");
    			
            } catch (Exception e) {
                log.error("Exception encountered: " +
                		DlErrorSpec.BmsServiceError.getErrorMesssage() +
                		". caused by: " + e.getMessage() +
                		". in method connectToBMSSite()");
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BmsServiceError, e.getMessage());
            }

            // Bundles URL and session, since bms.getCustomerList needs both.
            BMSConnection connection = new BMSConnection(siteUrl, sessionId);

            return connection;
        }
        return null;
    }

    /**
     * Looks the user up by e-mail and reports which account kinds apply, together with the stored
     * profile data.
     */
    @Override
    public UserStatusResponse getUserStatus(UserData inputUserData) {
        try {
            String userId = null;
            try {
                userId = persistenceManager.getUserForEmail(inputUserData
                        .geteMail());
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }
            UserStatusResponse response = new UserStatusResponse();
            UserStatus userStatus = new UserStatus();

            // An unknown e-mail is not an error: the response carries an empty UserStatus and no
            // user data.
            if (userId != null) {

                Users user = null;
                try {
                    user = persistenceManager.getUserById(userId);
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }
                UserData userData = new UserData();
                userData.setUserStatus(user.getUserStatus());
                userData.setUserId(user.getUsersId());
                userData.setCellPhone(user.getCellPhone());
                userData.setFirstName(user.getFirstName());
                userData.setLastName(user.getLastName());
                userData.seteMail(user.getEMail());
                userData.setUserId(user.getUsersId());
                // The street address is mapped to addressLine2 and the care-of address to
                // addressLine1.
                userData.setAddressLine2(user.getStreetAddress());
                userData.setAddressLine1(user.getCareofAddress());
                userData.setPostalCode(user.getPostalCode());
                userData.setPhone(user.getPhone());
                userData.setHouseNumber(user.getHouseNumber());
                userData.setCountryIsoCode(user.getCountry());

                List<String> customers = null;
                try {
                    customers = persistenceManager
                            .getCustomerIdListForUserAndSite(
                                    user.getUsersId(), null);
                } catch (Exception e) {
                    throw new DirectLinkUserManagementException(
                            DlErrorSpec.BdbServiceError, e.getMessage());
                }

                // Any linked customer marks a Direct Link account and attaches the customer
                // numbers. Otherwise the account counts as basic when no customer account id is
                // set. The premium flag depends only on customerAccountId, which this method does
                // not assign.
                if (customers != null && !customers.isEmpty()) {
                    userStatus.setDirectLinkAccount(true);
                    userData.setCustomerNumber(customers);
                } else {
                    if (userData.getCustomerAccountId() == null) {
                        userStatus.setBasicAccount(true);
                    }
                }

                if (userData.getCustomerAccountId() != null) {
                    userStatus.setPremiumAccount(true);
                }
                response.setUserData(userData);
            }
            response.setUserStatus(userStatus);
            return response;
        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " + 
            		e.getMessage()+
            		". in method getUserStatus()");
            return new UserStatusResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Returns every known authority. The user-admin authority is listed only when the caller holds
     * the configured global-admin authority.
     */
    @Override
    public AuthorityListResponse getAuthorityList(String userId) {
        try {
            boolean globalAdmin = false;
            List<Authority> authorities = null;
            try {
                authorities = persistenceManager.getUserAuthorities(userId);
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }

            // The caller is a global admin when any of their authorities has the configured
            // global-admin id; that id is read from configuration on each iteration.
            for (Authority authority : authorities) {
                if (authority.getAuthorityId() == getGlobalAdminAuthId()) {
                    log.debug("User: " + userId + " is GlobalAdmin");
                    globalAdmin = true;
                    break;
                }
            }
            List<Authority> authorityList = null;
            try {
                authorityList = persistenceManager.getAuthorityList();
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }

            List<AuthorityData> target = new ArrayList<AuthorityData>();
            for (Authority authorityData : authorityList) {
                // The condition reduces to skipping the user-admin authority whenever the caller
                // is not a global admin. Example: a non-admin caller gets every authority except
                // the user-admin one, and a global admin gets all of them.
                if (authorityData.getAuthorityId() == getUserAdminAuthId()
                        && (authorityData.getAuthorityId() != getUserAdminAuthId() || !globalAdmin)) { // user admin
                                                                                                       // authority is
                                                                                                       // only listed
                                                                                                       // for global
                                                                                                       // admins
                    continue;
                } else {
                    target.add(new AuthorityData(authorityData
                            .getAuthorityId(), authorityData
                            .getAuthorityName(), authorityData.getTimeStamp(),
                            authorityData.getUserStamp()));
                }
            }
            AuthorityListResponse response = new AuthorityListResponse(target);
            return response;

        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " +
            		e.getMessage()+
            		". in method getAuthorityList()");
            return new AuthorityListResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Validates the request and sends its content as one plain-text part from the no-reply
     * address.
     */
    @Override
    public SubmitEmailResponse submitEmail(SubmitEmailRequest submitEmailRequest) {
        try {
            // Validation order is recipients, then subject, then content; the first missing item
            // decides the error.
            if (submitEmailRequest.getRecipientList() == null
                    || submitEmailRequest.getRecipientList().isEmpty()) { throw new DirectLinkUserManagementException(
                    EmailMissingRecipientsError); }
            // Subject and content are checked only for null, so empty strings are sent.
            if (submitEmailRequest.getSubject() == null) {
                throw new DirectLinkUserManagementException(
                        EmailMissingSubjectError);
            }
            if (submitEmailRequest.getContent() == null) {
                throw new DirectLinkUserManagementException(
                        EmailMissingContentError);
            }

            log.info("submitEmail() is sending mail to: "
                    + submitEmailRequest.getRecipientList());
            try {
                MailBodyContent[] mailBodyContents = new MailBodyContent[1];
                MailBodyContent content = new MailBodyContent(
                        submitEmailRequest.getContent(),
                        "text/plain; charset=\"utf-8\"");
                mailBodyContents[0] = content;
                // Uses the four-argument sendMail overload: no cc or bcc is passed here.
                mail.sendMail(getDirectLinkNoReplyEmail(),
                        submitEmailRequest.getRecipientList(),
                        submitEmailRequest.getSubject(), mailBodyContents);
            } catch (MailServiceException e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.SendMailError, e.getMessage());
            }
            return new SubmitEmailResponse();
        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " +
            		e.getMessage()+
            		". in method submitEmail)");
            return new SubmitEmailResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));
        }
    }

    /**
     * Copies the authorities stored for one user and customer pair into API objects, keeping their
     * timestamps and user stamps.
     */
    @Override
    public AuthorityListResponse getAuthorityListForCustomer(String userId,
            String customerId) {
        try {
            List<Authority> authorityList = null;
            try {
                authorityList = persistenceManager
                        .getAuthorityListForCustomer(userId, customerId);
            } catch (Exception e) {
                throw new DirectLinkUserManagementException(
                        DlErrorSpec.BdbServiceError, e.getMessage());
            }

            List<AuthorityData> target = new ArrayList<AuthorityData>();
            for (Authority authorityData : authorityList) {
                target.add(new AuthorityData(authorityData.getAuthorityId(),
                        authorityData.getAuthorityName(), authorityData
                                .getTimeStamp(), authorityData.getUserStamp()));
            }

            AuthorityListResponse response = new AuthorityListResponse(target);
            return response;

        } catch (DirectLinkUserManagementException e) {
            log.error("Exception encountered: " +
            		e.getMessage()+
            		". in method getAuthorityListForCustomer()");
            return new AuthorityListResponse(Response.Status.Exception,
                    trimErrorMessage(e.getMessage()));

        }
    }

    /**
     * Returns false after logging when TIM throws TIMException; other runtime exceptions propagate
     * to the caller.
     */
    @Override
    public boolean inactivateUser(String userEmail) {
        String adminUserId = getTimAdminUserId();
        String adminPassword = getTimAdminPassword();
        try {
            tim.inactivateUser(adminUserId, adminPassword, userEmail);
        } catch (TIMException e) {
            log.error("Exception encountered: " +
            		e.getMessage()+
            		". in method inactivateUser()");
            return false;
        }
        return true;
    }

    /**
     * Mirrors inactivateUser, calling tim.activateUser instead.
     */
    @Override
    public boolean activateUser(String userEmail) {
        String adminUserId = getTimAdminUserId();
        String adminPassword = getTimAdminPassword();
        try {
            tim.activateUser(adminUserId, adminPassword, userEmail);
        } catch (TIMException e) {
            log.error("Exception encountered: " +
            		e.getMessage()+
            		". in method activateUser()");
            return false;
        }
        return true;
    }

    /**
     * Asks bdb whether the user holds the authority named by the CentralStaff constant, and logs
     * only a positive answer.
     */
    private boolean isCentralStaff(String userId) {
        boolean ret = bdb.hasAuthority(userId, CentralStaff.name());
        if (ret) {
            log.info("User Authority is: " + CentralStaff.name());
        }
        return ret;
    }

    /**
     * Same check as isCentralStaff, for the GlobalUserAdmin constant.
     */
    private boolean isGlobalUser(String userId) {
        boolean ret = bdb.hasAuthority(userId, GlobalUserAdmin.name());
        if (ret) {
            log.info("User Authority is: " + GlobalUserAdmin.name());
        }
        return ret;
    }

    /**
     * Admin user id for every TIM call, read from the DirectLinkUserManagement section; a literal
     * fallback is passed along with the key.
     */
    private final String getTimAdminUserId() {
        return configurationService.getString("DirectLinkUserManagement",
                "tim_admin_user", "tim-admin@test.example");
    }

    /**
     * Admin password for every TIM call, read the same way as the admin user id.
     */
    private final String getTimAdminPassword() {
        return configurationService.getString("DirectLinkUserManagement",
                "tim_admin_password", "CHANGE_ME");
    }

    /**
     * User stamp written into each authority row stored by addUser and updateUser.
     */
    private final String getAuthUserStamp() {
        return configurationService.getString("DirectLinkUserManagement",
                "authority_user_stamp", "DIRECT LINK");
    }

    /**
     * Blind-copy address for welcome mails; a null or empty value disables the blind copy.
     */
    private final String getBccWelcomeEmail() {
        return configurationService.getString("DirectLinkUserManagement",
                "cc_welcome_email", "info@corp.example");
    }

    /**
     * Value shown as the password in welcome mails sent to users who already existed.
     */
    private final String getDirectLinkUserMaskedPassword() {
        return configurationService.getString("DirectLinkUserManagement",
                "dl_user_password", "********");
    }

    /**
     * Sender address for the welcome mail and for submitEmail.
     */
    private final String getDirectLinkNoReplyEmail() {
        return configurationService.getString("DirectLinkUserManagement",
                "dl_noreply_email", "noreply@corp.example");
    }

    /**
     * Compared against each of the caller's authority ids in getAuthorityList.
     */
    private final int getGlobalAdminAuthId() {
        return configurationService.getInteger("DirectLinkUserManagement",
                "global_admin_auth_id", 58);
    }

    /**
     * Id of the authority that getAuthorityList hides from callers who are not global admins.
     */
    private final int getUserAdminAuthId() {
        return configurationService.getInteger("DirectLinkUserManagement",
                "user_admin_auth_id", 59);
    }

    /**
     * Prefix placed before each authority name in the welcome mail's user-guide lines.
     */
    private final String getUserGuideUrl() {
        return configurationService.getString("DirectLinkUserManagement",
                "user_guide_url",
                "http://guides.example/UserGuides/UserGuide/");
    }

    /**
     * Suffix placed after each authority name in the user-guide lines; the default ends with a
     * newline, which separates the entries.
     */
    private final String getUserGuideNameExtension() {
        return configurationService.getString("DirectLinkUserManagement",
                "user_guide_name_ext", ".pdf\n");
    }
    
    /**
     * Cuts the message to at most 100 characters and appends a hint to the
     * log files.
     * @param errorMessage
     * @return
     */
    private String trimErrorMessage(String errorMessage) {
    	String errMsg = errorMessage;
    	final int lenErrMsg = 100;
    			
    	// Example: a 150-character message keeps its first 100 characters, while a 40-character
    	// one is kept whole. The hint is appended in both cases, and a null message throws
    	// NullPointerException at length().
    	if (errMsg.length() > lenErrMsg){
    		errMsg = errMsg.substring(0, lenErrMsg);
    	}
    	return errMsg + ". Please see CISP log files for more details";
    }

    /**
     * Non-static holder of a customer number and its BMS name, built in addUser.
     * createAndSendWelcomeEmail reads the fields directly and skips entries where either field is
     * null.
     */
    private class Customer {
        String customerNumber;
        String customerName;

        public Customer(String customerNumber, String customerName) {
            this.customerNumber = customerNumber;
            this.customerName = customerName;
        }
    }
}

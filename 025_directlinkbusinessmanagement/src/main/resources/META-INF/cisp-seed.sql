-- Direct Link sites and their countries; each site's BMS portal service is the stand-in of stubs/
-- (${httpejbd.port} is the start's HTTP port). The first three digits of a customer number are its site id.
MERGE INTO COUNTRY USING (VALUES (1, 'Sweden', 'SE'), (2, 'Norway', 'NO')) AS V(ID, NAME, ISO)
  ON COUNTRY.COUNTRY_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (COUNTRY_ID, COUNTRY_NAME, COUNTRY_ISO_CODE) VALUES (V.ID, TRIM(V.NAME), TRIM(V.ISO));
MERGE INTO SITE USING (VALUES
    (101, 1, 'http://127.0.0.1:${httpejbd.port}/stubs/PortalService', 'directlink.se@corp.example'),
    (102, 2, 'http://127.0.0.1:${httpejbd.port}/stubs/PortalService', 'directlink.no@corp.example')) AS V(ID, COUNTRY_ID, URL, EMAIL)
  ON SITE.SITE_ID = V.ID
  WHEN MATCHED THEN UPDATE SET SITE.URL = TRIM(V.URL)
  WHEN NOT MATCHED THEN INSERT (SITE_ID, COUNTRY_ID, URL, CONTACT_EMAIL) VALUES (V.ID, V.COUNTRY_ID, TRIM(V.URL), TRIM(V.EMAIL));

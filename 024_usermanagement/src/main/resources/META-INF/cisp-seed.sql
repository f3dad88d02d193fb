-- 024 user management: the languages (names in each domestic language) and the migrated users
-- of the old portal (password hashes as the old portal stored them: {MD5} and {SHA}, Base64).
MERGE INTO USERMANAGEMENT.LANGUAGE USING (VALUES (1, 'en', 'en', 'English'), (2, 'en', 'sv', 'Swedish'), (3, 'sv', 'en', 'Engelska'), (4, 'sv', 'sv', 'Svenska'))
    AS V(ID, DOMESTIC, ISO, NAME) ON USERMANAGEMENT.LANGUAGE.LANGUAGE_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (LANGUAGE_ID, DOMESTIC_LANGUAGE, LANGUAGE_ISO_CODE, LANGUAGE_NAME) VALUES (V.ID, TRIM(V.DOMESTIC), TRIM(V.ISO), TRIM(V.NAME));
MERGE INTO MIGRATED_USER USING (VALUES
    (1, 'mmigrerad', 'Ts1QbTfgW69aBkHvZuaKvw==', 'MD5', 'maja.migrerad@example.se'),
    (2, 'ssparad', 'Mr8iepZ0eFNhHyfEHmHyW+m4c6I=', 'SHA', 'sven.sparad@example.se'))
    AS V(ID, USERNAME, PASSWORD, ALGORITHM, EMAIL) ON MIGRATED_USER.MIGRATED_USER_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (MIGRATED_USER_ID, USERNAME, PASSWORD, ALGORITHM, IAM_EMAIL_ADDRESS, EMAIL_ADDRESS, FIRST_LOGIN)
    VALUES (V.ID, TRIM(V.USERNAME), TRIM(V.PASSWORD), TRIM(V.ALGORITHM), TRIM(V.EMAIL), TRIM(V.EMAIL), 1);

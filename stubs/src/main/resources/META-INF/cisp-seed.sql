-- The identity service stand-in: what only the identity system knows of an account (password hash,
-- tokens, a pending e-mail/password change), and the numbers of new accounts in USERS.
CREATE SEQUENCE IF NOT EXISTS USERS_SEQ START WITH 1000100;
CREATE TABLE IF NOT EXISTS IDENTITY_ACCOUNT (USERS_ID VARCHAR(255) PRIMARY KEY, PASSWORD VARCHAR(100), TOKEN VARCHAR(255), RESET_TOKEN VARCHAR(255), EMAIL_TO_BE VARCHAR(255), PASSWORD_TO_BE VARCHAR(100));
-- Accounts of the identity stand-in (in USERS, the BDB table it feeds): an active private account
-- (password Sommar2024) and the two migrated users of 024's MIGRATED_USER, not yet verified.
MERGE INTO USERS USING (VALUES
    ('1000001', 'anna.andersson@example.se', 'Anna', 'Andersson', 'sv', '2'),
    ('1000002', 'maja.migrerad@example.se', 'Maja', 'Migrerad', 'sv', '1'),
    ('1000003', 'sven.sparad@example.se', 'Sven', 'Sparad', 'en', '1'))
    AS V(ID, EMAIL, FIRST, LAST, LANG, STATE) ON USERS.USERS_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (USERS_ID, E_MAIL, FIRST_NAME, LAST_NAME, LANGUAGE, COUNTRY, USERS_TYPE_ID, USERS_STATE_ID, USERS_STATUS)
    VALUES (TRIM(V.ID), TRIM(V.EMAIL), TRIM(V.FIRST), TRIM(V.LAST), TRIM(V.LANG), 'SE', 1, TRIM(V.STATE), 'ACTIVE');
MERGE INTO IDENTITY_ACCOUNT USING (VALUES ('1000001'), ('1000002'), ('1000003')) AS V(ID) ON IDENTITY_ACCOUNT.USERS_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (USERS_ID, PASSWORD) VALUES (TRIM(V.ID), 'rnD+5c0J948dvA9KTg+MdTGH33UHAyK9ygDU/eh8RF4=');

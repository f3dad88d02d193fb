-- Seed labels of the internationalization service (Swedish and English)
MERGE INTO LANGUAGE USING (VALUES (1, 'sv', 'Svenska'), (2, 'en', 'English')) AS V(ID, CODE, NAME)
  ON LANGUAGE.LANGUAGE_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (LANGUAGE_ID, LANGUAGE_ISO_CODE, DISPLAY_NAME) VALUES (V.ID, TRIM(V.CODE), TRIM(V.NAME));
MERGE INTO LABEL_KEY USING (VALUES
    (1, 'label.ops.pickup.whatnow'),
    (2, 'label.ops.postbox.whatnow'),
    (3, 'label.ops.delivery.whatnow')) AS V(ID, LABEL_KEY)
  ON LABEL_KEY.LABEL_KEY_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (LABEL_KEY_ID, LABEL_KEY) VALUES (V.ID, TRIM(V.LABEL_KEY));
MERGE INTO LABEL USING (VALUES
    (1, 1, 1, 'Vi kontaktar dig inom två arbetsdagar för att bekräfta när hämtningen börjar.'),
    (2, 2, 1, 'Vi kontaktar dig när ditt postboxnummer är klart. Därefter kan du börja använda din postbox.'),
    (3, 3, 1, 'Vi kontaktar dig inom två arbetsdagar för att bekräfta när utdelningen börjar.'),
    (4, 1, 2, 'We will contact you within two working days to confirm when the pickups start.'),
    (5, 2, 2, 'We will contact you when your post box number is ready. Then you can start using your post box.'),
    (6, 3, 2, 'We will contact you within two working days to confirm when the deliveries start.')) AS V(ID, KEY_ID, LANGUAGE_ID, NAME)
  ON LABEL.LABEL_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (LABEL_ID, LABEL_KEY_ID, LANGUAGE_ID, LABEL_NAME) VALUES (V.ID, V.KEY_ID, V.LANGUAGE_ID, TRIM(V.NAME));

-- Seed rows of the payment solution: its payment methods, its PSPs (the Auriga and Klarna
-- stand-ins of stubs/, reached on this container's port) and one client (a web shop).
MERGE INTO PAYMENT_METHOD USING (VALUES
    (1, 'CARD', 'Card payment', TRUE),
    (2, 'BANK', 'Direct bank payment', TRUE),
    (3, 'CARD_OR_BANK', 'Card or direct bank payment', TRUE),
    (4, 'EXTERNAL_INVOICE', 'Invoice', TRUE)) AS V(ID, NAME, DESCRIPTION, ENABLED)
  ON PAYMENT_METHOD.PAYMENT_METHOD_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (PAYMENT_METHOD_ID, NAME, DESCRIPTION, ENABLED) VALUES (V.ID, TRIM(V.NAME), TRIM(V.DESCRIPTION), V.ENABLED);
MERGE INTO PSP USING (VALUES
    (1, 'AURIGA', 'Auriga ePayment', 'http://127.0.0.1:${httpejbd.port}/stubs/auriga/payment', '4711', 'AurigaSecret4711', TRUE),
    (2, 'KLARNA', 'Klarna invoice', 'http://127.0.0.1:${httpejbd.port}/stubs/klarna', '2100', 'KlarnaSecret2100', TRUE)) AS V(ID, TYPE_NAME, DESCRIPTION, BASE_URL, USER_NAME, PASSWORD, ENABLED)
  ON PSP.PSP_ID = V.ID
  WHEN MATCHED THEN UPDATE SET PSP.BASE_URL = TRIM(V.BASE_URL)
  WHEN NOT MATCHED THEN INSERT (PSP_ID, TYPE_NAME, DESCRIPTION, BASE_URL, USER_NAME, PASSWORD, ENABLED)
    VALUES (V.ID, TRIM(V.TYPE_NAME), TRIM(V.DESCRIPTION), TRIM(V.BASE_URL), TRIM(V.USER_NAME), TRIM(V.PASSWORD), V.ENABLED);
MERGE INTO CLIENT USING (VALUES (1, 'Web shop', 'https://shop.example/payment/accepted', 'https://shop.example/payment/cancelled')) AS V(ID, NAME, ACCEPT_URL, CANCEL_URL)
  ON CLIENT.CLIENT_ID = V.ID
  WHEN NOT MATCHED THEN INSERT (CLIENT_ID, NAME, ACCEPT_URL, CANCEL_URL) VALUES (V.ID, TRIM(V.NAME), TRIM(V.ACCEPT_URL), TRIM(V.CANCEL_URL));

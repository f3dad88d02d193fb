package se.brarafen.cisp.directlinkusermanagement.util;

import java.security.SecureRandom;
import java.util.Random;

public class PasswordGenerator
{
    public synchronized static String generatePassword()
    {
        String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // A-Z, a-z

        String numeric = "0123456789";

        int passwordLength = 12;

        Random rand = new SecureRandom();

        // nextInt(6) gives 0..5. 0 is raised to 1, so a password has 1–5 digits and 7–11 letters.
        // Example: 3 digits gives 9 letters then 3 digits.
        int numericCount = rand.nextInt(passwordLength / 2);
        if (numericCount == 0)
        {
            numericCount = 1;
        }

        char[] pswd = new char[passwordLength];
        int index = 0;

        // must have at least one number!!!
        // crate part of password from alphabetic characters
        for (int i = 0; i < passwordLength - numericCount; i++)
        {
            int n = rand.nextInt(alpha.length());
            pswd[index++] = alpha.charAt(n);
        }
        // generate last characters as numbers (must be at least one numeric character)
        for (int i = 0; i < numericCount; i++)
        {
            int n = rand.nextInt(numeric.length());
            pswd[index++] = numeric.charAt(n);
        }

        // shuffle the password randomly
        // but first letter should be a character in upper case
        for (int i = 0; i < 20; i++)
        {
            // Index 0 is never swapped. It always holds one of the at least 7 letters, so the
            // uppercasing below always produces a capital letter. idx1 may equal idx2, which makes
            // that swap a no-op.
            int idx1 = rand.nextInt(passwordLength - 1) + 1; // idx1 > 0 (first letter not included)
            int idx2 = rand.nextInt(passwordLength - 1) + 1; // idx2 > 0 (first letter not included)

            char temp = pswd[idx1];
            pswd[idx1] = pswd[idx2];
            pswd[idx2] = temp;
        }
        String passwordStr = new String(pswd);
        passwordStr = passwordStr.substring(0, 1).toUpperCase() + passwordStr.substring(1);
        return passwordStr;
    }

}

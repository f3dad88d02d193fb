/*
 * Splits a URL string into a base part and an ordered list of query parameters, and lets callers
 * read, add and rebuild them. Names are kept in a list to preserve insertion order for toString,
 * and values are kept in a map for lookup. Nothing is URL-encoded or decoded, so values are stored
 * and printed exactly as given.
 */
package se.brarafen.cisp.app.paymentsolution.model.util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class UrlWrapper
{
    private final String baseUrl;
    private final List<String> parameterNames = new LinkedList<String>();
    private final HashMap<String, String> parameterMap = new HashMap<String, String>();

    public UrlWrapper(String asString)
    {
        // With no '?' the whole string becomes the base URL and there are no parameters.
        int qmIndex = asString.indexOf('?');
        if (qmIndex < 0)
        {
            baseUrl = asString;
        }
        else
        {
            baseUrl = asString.substring(0, qmIndex);
            final StringTokenizer toks = new StringTokenizer(asString.substring(qmIndex + 1), "&", false);
            while (toks.hasMoreTokens())
            {
                // The limit of 2 keeps any later '=' inside the value: "k=a=b" gives key k and
                // value "a=b".
                final String[] kvPair = toks.nextToken().split("=", 2);
                // Pairs without '=' or with an empty value are dropped: "?a=1&b=&c" keeps only
                // a=1.
                if (kvPair.length > 1 && kvPair[1].length() > 0)
                {
                    addParameter(kvPair[0], kvPair[1]);
                }
            }
        }
    }

    /**
     * A repeated key is added to the name list again while the map keeps only the last value, so
     * toString prints that key twice with the last value.
     */
    public void addParameter(String key, String value)
    {
        parameterNames.add(key);
        parameterMap.put(key, value);
    }

    public void addParameter(String key, long value)
    {
        addParameter(key, "" + value);
    }

    public String toString()
    {
        final StringBuilder ret = new StringBuilder(512);
        ret.append(baseUrl);
        if (parameterNames.size() > 0)
        {
            boolean isFirst = true;
            for (String name : parameterNames)
            {
                ret.append(isFirst ? '?' : '&');
                ret.append(name).append('=').append(parameterMap.get(name));
                isFirst = false;
            }
        }
        return ret.toString();
    }

    public String getParameter(String name)
    {
        return parameterMap.get(name);
    }

    public boolean hasParameter(String name)
    {
        return parameterMap.get(name) != null;
    }

    public long getLongParameter(String name, long deflt)
    {
        String val = parameterMap.get(name);
        // A present but non-numeric value throws NumberFormatException rather than returning the
        // default.
        return (val == null ? deflt : Long.parseLong(val));
    }

    public List<String> getParameterNames()
    {
        // Returns the internal list itself, so changes made by the caller alter this wrapper's
        // parameter order.
        return parameterNames;
    }
}

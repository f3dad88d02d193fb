/*
 * JPA entity for a LANGUAGE row, linking a language's ISO code and name to a domestic language
 * value. The named query Language.getLanguageCodes returns every row whose domesticLang equals its
 * single positional parameter.
 */
package se.brarafen.cisp.app.usermanagement.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The persistent class for the LANGUAGE database table.
 * 
 */
@Entity

@NamedQueries({@NamedQuery(
        name = "Language.getLanguageCodes", 
        query ="select l from Language l where l.domesticLang = ?")})


@Table(name = "LANGUAGE")
public class Language {
    
    // Filter column for Language.getLanguageCodes; rows match only on exact equality with the
    // bound value.
    @Column(name="DOMESTIC_LANGUAGE")
    private String domesticLang;
    
    // The key is drawn from LANGUAGE_SEQ one value per insert, because allocationSize is 1.
    @Id
    @GeneratedValue(generator = "LanguageSeq")
    @SequenceGenerator(name ="LanguageSeq", sequenceName="LANGUAGE_SEQ", allocationSize = 1)
    @Column( name = "LANGUAGE_ID")
    private long id;

    @Column(name="LANGUAGE_ISO_CODE")
    private String langISOCode;

    @Column(name="LANGUAGE_NAME")
    private String langName;

    

    public String getDomesticLang() {
        return this.domesticLang;
    }

    public long getId() {
        return this.id;
    }

    public String getLangISOCode() {
        return this.langISOCode;
    }

    public String getLangName() {
        return this.langName;
    }

    public void setDomesticLang(String domesticLang) {
        this.domesticLang = domesticLang;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLangISOCode(String langISOCode) {
        this.langISOCode = langISOCode;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }


}

/*
 * Handles clicks on the language screen's controls, with the action code given to the constructor
 * choosing what a click does. Action 0 only passes the click to the activity's back handling.
 * Every other action saves the activity's chosen language name and dlLanguageIndex through TinyDB.
 * It then maps the name to a two-letter code for setLanguage. A null or unmatched name falls back
 * to the system locale's language, which is used only if LanguageCodes.CODES lists it and replaced
 * by "en" otherwise. Action 1 and every value other than 0 and 1 run the same save-and-apply
 * steps.
 */
package ui.language;

import android.content.res.Resources;
import android.view.View;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import locale.LanguageCodes;

import deep.ai.art.chat.assistant.Utils_for_App.TinyDB;
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LanguageActivity;

/**
 * One instance serves one control and reads the activity's fields fresh on each click, so a click
 * always acts on the selection current at that moment.
 */
public final class LanguageActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 goes back, 1 and any other value save and apply the chosen
     * language.
     */
    public final int action;
    /**
     * Holds the selection state read on every click (dlLanguageIndex, currentLanguage) and
     * receives the setLanguage call.
     */
    public final LanguageActivity activity;

    public LanguageActionListener(LanguageActivity languageActivity, int i) {
        this.action = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = LanguageActivity.initialIndex;
                // Only back navigation happens on this path; neither TinyDB key is written, so a
                // choice not yet applied is not stored.
                this.activity.onBackPressed();
                break;
            case 1:
                LanguageActivity languageActivity = this.activity;
                // Index 0 is stored under current_language as the literal "Default" instead of a
                // name. Any other index requires currentLanguage to be set, because checkNotNull
                // throws on null before anything is written.
                if (languageActivity.dlLanguageIndex != 0) {
                    String str = languageActivity.currentLanguage;
                    Intrinsics.checkNotNull(str);
                    TinyDB.Companion.get(languageActivity).putString("current_language", str);
                } else {
                    TinyDB.Companion.get(languageActivity).putString("current_language", "Default");
                }
                // The index is written after the name on both branches, so the two keys always
                // describe the same choice once the click completes.
                TinyDB.Companion.get(languageActivity).putInt("dl_language_new", languageActivity.dlLanguageIndex);
                // Read again because the index-0 branch never checked it. A null name skips the
                // table and goes straight to the system-locale step.
                String str2 = languageActivity.currentLanguage;
                if (str2 != null) {
                    // Each case must match the stored label exactly, including the native-script
                    // part in parentheses; e.g. "German (Deutsch)" gives "de". Every match returns
                    // at once, so the system-locale lookup below runs only for a null or unmatched
                    // name such as "Default".
                    switch (str2) {
                        case "Vietnamese (Tiếng Việt)":
                            languageActivity.setLanguage("vi");
                            return;
                        case "Russian (Русский)":
                            languageActivity.setLanguage("ru");
                            return;
                        case "Thai (ไทย)":
                            languageActivity.setLanguage("th");
                            return;
                        case "Malaysian (Melayu)":
                            languageActivity.setLanguage("ms");
                            return;
                        case "English (USA)":
                            languageActivity.setLanguage("en");
                            return;
                        case "French (française)":
                            languageActivity.setLanguage("fr");
                            return;
                        case "Korean (한국어)":
                            languageActivity.setLanguage("ko");
                            return;
                        case "Chinese (汉语)":
                            languageActivity.setLanguage("zh");
                            return;
                        case "Urdu (اردو)":
                            languageActivity.setLanguage("ur");
                            return;
                        case "Japanese (日本語)":
                            languageActivity.setLanguage("ja");
                            return;
                        case "Spanish (Español)":
                            languageActivity.setLanguage("es");
                            return;
                        case "Hindi (हिंदी)":
                            languageActivity.setLanguage("hi");
                            return;
                        case "German (Deutsch)":
                            languageActivity.setLanguage("de");
                            return;
                        case "Portuguese (Português)":
                            languageActivity.setLanguage("pt");
                            return;
                        case "Arabic (العربية)":
                            languageActivity.setLanguage("ar");
                            return;
                        case "Nederlands (Dutch)":
                            languageActivity.setLanguage("nl");
                            return;
                        case "Ukrainian (українська)":
                            languageActivity.setLanguage("uk");
                            return;
                        case "Italian (Italiano)":
                            languageActivity.setLanguage("it");
                            return;
                        // The Indonesian label maps to "in", not "id".
                        case "Indonesia (Indonesian)":
                            languageActivity.setLanguage("in");
                            return;
                        case "Bangla (বাংলা)":
                            languageActivity.setLanguage("bn");
                            return;
                        case "Turkish (Türkçe)":
                            languageActivity.setLanguage("tr");
                            return;
                    }
                }
                // Resources.getSystem() reads the system-wide configuration rather than this
                // activity's resources; getLanguage() yields a lowercase code such as "fr".
                String str3 = Resources.getSystem().getConfiguration().locale.getLanguage();
                // A system code found in LanguageCodes.CODES is applied as is. Any
                // other code falls back to English.
                if (ArraysKt.contains(LanguageCodes.CODES, str3)) {
                    Intrinsics.checkNotNull(str3);
                    languageActivity.setLanguage(str3);
                    return;
                } else {
                    languageActivity.setLanguage("en");
                    return;
                }
            // Identical to case 1 step for step, so an action value such as 2 behaves exactly like
            // 1; a change to one branch has to be made in the other to keep them alike.
            default:
                LanguageActivity languageActivity2 = this.activity;
                if (languageActivity2.dlLanguageIndex != 0) {
                    String str4 = languageActivity2.currentLanguage;
                    Intrinsics.checkNotNull(str4);
                    TinyDB.Companion.get(languageActivity2).putString("current_language", str4);
                } else {
                    TinyDB.Companion.get(languageActivity2).putString("current_language", "Default");
                }
                TinyDB.Companion.get(languageActivity2).putInt("dl_language_new", languageActivity2.dlLanguageIndex);
                String str5 = languageActivity2.currentLanguage;
                if (str5 != null) {
                    switch (str5) {
                        case "Vietnamese (Tiếng Việt)":
                            languageActivity2.setLanguage("vi");
                            return;
                        case "Russian (Русский)":
                            languageActivity2.setLanguage("ru");
                            return;
                        case "Thai (ไทย)":
                            languageActivity2.setLanguage("th");
                            return;
                        case "Malaysian (Melayu)":
                            languageActivity2.setLanguage("ms");
                            return;
                        case "English (USA)":
                            languageActivity2.setLanguage("en");
                            return;
                        case "French (française)":
                            languageActivity2.setLanguage("fr");
                            return;
                        case "Korean (한국어)":
                            languageActivity2.setLanguage("ko");
                            return;
                        case "Chinese (汉语)":
                            languageActivity2.setLanguage("zh");
                            return;
                        case "Urdu (اردو)":
                            languageActivity2.setLanguage("ur");
                            return;
                        case "Japanese (日本語)":
                            languageActivity2.setLanguage("ja");
                            return;
                        case "Spanish (Español)":
                            languageActivity2.setLanguage("es");
                            return;
                        case "Hindi (हिंदी)":
                            languageActivity2.setLanguage("hi");
                            return;
                        case "German (Deutsch)":
                            languageActivity2.setLanguage("de");
                            return;
                        case "Portuguese (Português)":
                            languageActivity2.setLanguage("pt");
                            return;
                        case "Arabic (العربية)":
                            languageActivity2.setLanguage("ar");
                            return;
                        case "Nederlands (Dutch)":
                            languageActivity2.setLanguage("nl");
                            return;
                        case "Ukrainian (українська)":
                            languageActivity2.setLanguage("uk");
                            return;
                        case "Italian (Italiano)":
                            languageActivity2.setLanguage("it");
                            return;
                        case "Indonesia (Indonesian)":
                            languageActivity2.setLanguage("in");
                            return;
                        case "Bangla (বাংলা)":
                            languageActivity2.setLanguage("bn");
                            return;
                        case "Turkish (Türkçe)":
                            languageActivity2.setLanguage("tr");
                            return;
                    }
                }
                // Same system-locale fallback as case 1: a listed code is applied as is, anything
                // else becomes "en".
                String str6 = Resources.getSystem().getConfiguration().locale.getLanguage();
                if (ArraysKt.contains(LanguageCodes.CODES, str6)) {
                    Intrinsics.checkNotNull(str6);
                    languageActivity2.setLanguage(str6);
                    return;
                } else {
                    languageActivity2.setLanguage("en");
                    return;
                }
        }
    }
}

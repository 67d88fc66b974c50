/*
 * Reusable Gson type token for parsing a single Boutique.
 */
package com.nornevel.watchlive.json;

import com.google.gson.reflect.TypeToken;
import com.nornevel.watchlive.data.entity.Boutique;

class BoutiqueTypeToken extends TypeToken<Boutique> {

}

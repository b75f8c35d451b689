/*
 * Lazily created singleton that reads and writes the default city held in the shared Session; the
 * lock on getInstance stops concurrent first calls from creating two instances.
 */
package com.quanero.duiduigo.utils;

import com.quanero.duiduigo.model.City;
import com.quanero.duiduigo.network.Session;

import java.util.Iterator;
import java.util.List;

public class CityManager {
  private static CityManager cityManager;

  private CityManager() {
  }

  public synchronized static CityManager getInstance() {
    if (cityManager == null) {
      cityManager = new CityManager();
    }
    return cityManager;
  }

  public void setDefaultCity(List<City> cities) {
    Iterator<City> i = cities.iterator();
    // Only the first city is used; an empty list leaves the session's default unchanged.
    if (i.hasNext()) {
      City city = i.next();
      Session.getSession().setDefaultCity(city);
    }
  }

  public void setDefaultCity(City defaultCity) {
    Session.getSession().setDefaultCity(defaultCity);
  }

  public City getDefaultCity() {
    return Session.getSession().getDefaultCity();
  }
}

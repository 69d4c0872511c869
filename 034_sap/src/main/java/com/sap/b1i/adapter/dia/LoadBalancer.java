package com.sap.b1i.adapter.dia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * This class implements several load balancing mechanisms.
 */
class LoadBalancer {  
  // The proxy-group list currently in effect.
  static String pgList = "";
  private static Logger logger = SimpleLogUtil.getLogger(ClassNameRetriever.getClassName());
  // All the proxy groups, which became valid with the current version of the proxy-group list.
  static TreeMap<String, ProxyGroup> pGroups = new TreeMap<String, ProxyGroup>();

  // Repräsentiert einen einzelnen Proxy
  static class SingleProxy {
    final String host;
    final int port;

    private SingleProxy(String host, String port) throws NumberFormatException {
      this.host = host;
      this.port = Integer.parseInt(port);
    }

    private SingleProxy(String host, int port) throws NumberFormatException {
      this.host = host;
      this.port = port;
    }

    // For diagnosis.
    @Override
    public String toString() {
      return (host + ":" + port);
    }
  }

  // A named group of proxies, chosen round robin.
  private static class ProxyGroup {
    // The proxy-group-objects are recreated, as soon as anything in the proxy-group-list changes.
    private String name;
    private ArrayList<SingleProxy> proxies;
    private int pos;
    private boolean isInvalid;

    private ProxyGroup(String name) {
      proxies = new ArrayList<SingleProxy>();
      pos = 0;
      isInvalid = false;
      this.name = name;
    }

    // Adds a proxy to the corresponding list.
    private synchronized void addProxy(SingleProxy proxy) {
      proxies.add(proxy);
    }

    private synchronized String getName() {
      return name;
    }

    // Marks the receiving proxy group as invalid (that way, it will never be used again).
    private synchronized void invalidate() {
      isInvalid = true;
    }

    private synchronized int availableProxies() {
      return proxies.size();
    }

    // Chooses the next proxy round robin, if possible.
    private synchronized SingleProxy nextRoundRobin() {
      // If this is the case, a concurrent thread has already invalidated this group!
      if (isInvalid) {
        return null;
      }
      // If this is the case, the list is actually empty!
      if (proxies.size() == 0) {
        return null;
      }

      if (pos >= proxies.size()) {
        pos = 0;
      }

      SingleProxy ret = proxies.get(pos);
      pos++;
      return ret;
    }

    // If a user accesses an invalidated proxy-group.
    private synchronized boolean wasInvalidated() {
      return isInvalid;
    }
  }

  // Melds the handling of proxy-groups and directly specified proxies.
  // Each proxy is handed out at most once per instance.
  static class BraveSirRobin {
    private ProxyGroup pg = null;
    private String proxyHost = null;
    private int proxyPort = 0;
    private int availableProxies;

    private BraveSirRobin(ProxyGroup pg) {
      this.pg = pg;
      availableProxies = pg.availableProxies();
    }

    private BraveSirRobin(String proxyHost, int proxyPort) {
      this.proxyHost = proxyHost;
      this.proxyPort = proxyPort;
      availableProxies = 1;
    }

    synchronized SingleProxy nextProxy() {
      if (availableProxies == 0) {
        return null;
      }
      
      if (pg != null) {
        SingleProxy sp = pg.nextRoundRobin();
        availableProxies--;
        if (sp == null) {
          if (pg.wasInvalidated()) {
            logger.warning("Caution: The accessed proxy-group " + pg.getName() + " has got invalid in the meantime!");
          } else {
            logger.warning("Caution: The accessed proxy-group " + pg.getName() + " is empty!");
          }
        } else {
          logger.info("Did choose proxy " + sp.toString() + " out of proxy-group " + pg.getName());
        }
        return sp;
      } else {
        SingleProxy sp = new SingleProxy(proxyHost, proxyPort);
        availableProxies--;
        logger.info("Did return the only proxy " + sp.toString());
        return sp;
      }
    }

    synchronized boolean wasInvalidated() {
      if (pg != null) {
        return pg.wasInvalidated();
      }
      return false;
    }

    // See nextProxy() for some more details.    
    synchronized boolean anotherProxyExists() {
      return (availableProxies != 0);
    }

    // Am I a proxy group?
    synchronized boolean isProxyGroup() {
      return (pg != null);
    }
  }

  // Re-initializes the proxy groups if the list has changed.
  // Expected format: [name host:port,port host:port,...][name ...]
  static void considerPgList(String latestList) {
    synchronized(pGroups) {
      if (latestList.equals(pgList)) {
        logger.info("The proxy-group list did not change since the last check!");
        return;
      }
      logger.info("The proxy-group list did change since the last check, therefore it gets re-initialized now!");

      // Invalidate the old groups so that running BraveSirRobins stop using them.
      Collection<ProxyGroup> gCol = pGroups.values();
      Iterator<ProxyGroup> it = gCol.iterator();
      while (it.hasNext()) {
        ProxyGroup curr = it.next();
        curr.invalidate();
      }

      pGroups.clear();

      StringTokenizer pGs = new StringTokenizer(latestList, "[]");
      while (pGs.hasMoreElements()) {
        String pG = pGs.nextToken();
        StringTokenizer pCs = new StringTokenizer(pG, " ");
        if (!pCs.hasMoreElements()) {
          logger.info("The most recent proxy-group list is empty!");
          continue;
        }
        String pGn = pCs.nextToken();
        ProxyGroup pg = new ProxyGroup(pGn);
        boolean atLeastOne = false;

        while (pCs.hasMoreElements()) {
          String pC = pCs.nextToken();
          StringTokenizer pHs = new StringTokenizer(pC, ":");
          String pHost = "";

          if (pHs.hasMoreElements()) {
            pHost = pHs.nextToken();
          } else {
            logger.info("Detected an empty proxy-cluster in proxy-group " + pGn);
            continue;
          }

          if (pHs.hasMoreElements()) {
            String pPl = pHs.nextToken();
            StringTokenizer pP = new StringTokenizer(pPl, ",");
            while (pP.hasMoreElements()) {
              String pPort = pP.nextToken();
              try {
                SingleProxy proxy = new SingleProxy(pHost, pPort);
                pg.addProxy(proxy);
                atLeastOne = true;
              } catch (NumberFormatException ex) {
                logger.info("Invalid port-number " + pPort + " for proxy-host " + pHost + " of proxy-group" + pGn);
              }                      
            }
          } else {
            logger.info("No port-list for proxy-cluster" + pHost + " of proxy-group " + pGn);
            continue;
          }
        }
        if (atLeastOne) {
          // Only groups with at least one valid proxy are registered.
          pGroups.put(pGn, pg);
        }
      }
      pgList = latestList;
    }
  }

  static BraveSirRobin proxyChooserFor(String diProxyHost, int diProxyPort) {
    synchronized(pGroups) {
      if (diProxyHost.startsWith("[") && diProxyHost.endsWith("]")) {
        String pGroup = diProxyHost.substring(1, diProxyHost.length() - 1);
        ProxyGroup pg = pGroups.get(pGroup);
        if (pg == null) {
          logger.warning("Caution: did not find proxy-group " + pGroup);
          return null;
        } else {
          return new BraveSirRobin(pg);
        }
      } else {
        return new BraveSirRobin(diProxyHost, diProxyPort);
      }
    }
  }
}
